/*
 * Shows a coming-soon placeholder where payment would be, and sends Back to the member profile
 * screen.
 */
package com.fentalin.chandigarhclub.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.fentalin.chandigarhclub.R;
import com.fentalin.chandigarhclub.interfaces.OnBackPressedListener;

public class PayNowFragment extends Fragment implements OnBackPressedListener{

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.layout_comin_soon, container, false);
    }

    @Override
    public void onBackPressed() {
        // Back replaces this fragment in the main container with a new MemberProfileFragment,
        // without using the back stack.
        MemberProfileFragment profile = new MemberProfileFragment();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, profile).commit();
    }
}
