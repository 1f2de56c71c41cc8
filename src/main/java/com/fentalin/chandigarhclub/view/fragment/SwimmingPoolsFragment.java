/*
 * Shows a static swimming and pools layout and, while creating its view, sets up the toolbar owned
 * by MainActivityFirst. The logout button appears only when the stored member login value is
 * exactly "1". The member image and notification list are always shown, and the title and calendar
 * are always hidden. Pressing back swaps this screen for FacilitiesFragment in the main container.
 */
package com.fentalin.chandigarhclub.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.fentalin.chandigarhclub.R;
import com.fentalin.chandigarhclub.Utils.Singleton;
import com.fentalin.chandigarhclub.interfaces.OnBackPressedListener;
import com.fentalin.chandigarhclub.view.activity.MainActivityFirst;
import com.fentalin.chandigarhclub.view.base.BaseFragment;

public class SwimmingPoolsFragment extends BaseFragment implements OnBackPressedListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_swimming_and_pools_fragment, container, false);
        // Runs before the view is returned and reaches the toolbar through the activity's static
        // instance, so that activity must already exist.
        setToolbar();
        return v;
    }

    private void setToolbar() {
        if (Singleton.getinstance().getValue(getContext(), Singleton.Keys.MEMBERLOGINKEY.name()).equals("1")) {
            MainActivityFirst.getInstance().logout.setVisibility(View.VISIBLE);
        } else {
            MainActivityFirst.getInstance().logout.setVisibility(View.GONE);

        }
        MainActivityFirst.getInstance().memberLoginImage.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().title.setVisibility(View.GONE);
        MainActivityFirst.getInstance().notificationList.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().calender.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        Fragment facilitiesFragment=new FacilitiesFragment();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main,facilitiesFragment).commit();

    }
}
