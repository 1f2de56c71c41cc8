/*
 * Shows a fixed coming-soon layout and sets the main activity's toolbar icons when its view is
 * created. The back press returns to MainFragment.
 */
package com.fentalin.chandigarhclub.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fentalin.chandigarhclub.R;
import com.fentalin.chandigarhclub.Utils.Singleton;
import com.fentalin.chandigarhclub.interfaces.OnBackPressedListener;
import com.fentalin.chandigarhclub.view.activity.MainActivityFirst;
import com.fentalin.chandigarhclub.view.base.BaseFragment;

public class AffilationsFragmentOld extends BaseFragment implements OnBackPressedListener {
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.layout_comin_soon, container, false);
        unbinder = ButterKnife.bind(this, view);

        setToolbar();
        return view;

    }

    private void setToolbar() {
        // Calls equals on the stored member-login value, so getValue must return non-null here.
        // Logout is visible only when that value is exactly "1".
        if (Singleton.getinstance().getValue(getContext(), Singleton.Keys.MEMBERLOGINKEY.name()).equals("1")) {
            MainActivityFirst.getInstance().logout.setVisibility(View.VISIBLE);
        } else {
            MainActivityFirst.getInstance().logout.setVisibility(View.GONE);
        }
        // These four toolbar items take the same visibility whatever the login state.
        MainActivityFirst.getInstance().memberLoginImage.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().title.setVisibility(View.GONE);
        MainActivityFirst.getInstance().notificationList.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().calender.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onBackPressed() {
        MainFragment fragment = new MainFragment();
        // Replaces this fragment with a new MainFragment in container_main rather than popping the
        // back stack.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, fragment).commit();
    }

}
