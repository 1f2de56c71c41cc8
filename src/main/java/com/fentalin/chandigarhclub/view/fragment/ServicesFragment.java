/*
 * Shows the static services layout and, while its view is created, sets the shared toolbar on
 * MainActivityFirst's single instance. A back press replaces container_main with a fresh
 * MainFragment without adding to the back stack.
 */
package com.fentalin.chandigarhclub.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fentalin.chandigarhclub.R;
import com.fentalin.chandigarhclub.Utils.Singleton;
import com.fentalin.chandigarhclub.interfaces.OnBackPressedListener;
import com.fentalin.chandigarhclub.view.activity.MainActivityFirst;
import com.fentalin.chandigarhclub.view.base.BaseFragment;

public class ServicesFragment extends BaseFragment implements OnBackPressedListener {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.layout_services_fragment, container, false);
        // Runs during onCreateView, so MainActivityFirst.getInstance() must already return a
        // non-null activity with its toolbar views set.
        setToolbar();
        return rootView;
    }

    @Override
    public void onBackPressed() {
        MainFragment mainFragment = new MainFragment();
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.container_main, mainFragment)
                .commit();
    }
    private void setToolbar() {
        // The logout button shows only when MEMBERLOGINKEY holds exactly "1"; the stored value
        // must not be null, since equals is called on it.
        if (Singleton.getinstance().getValue(getContext(), Singleton.Keys.MEMBERLOGINKEY.name()).equals("1")) {
            MainActivityFirst.getInstance().logout.setVisibility(View.VISIBLE);

        } else {
            MainActivityFirst.getInstance().logout.setVisibility(View.GONE);
        }

        // On this screen the member login image and notification list are shown, while the title
        // and calendar are hidden.
        MainActivityFirst.getInstance().memberLoginImage.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().title.setVisibility(View.GONE);
        MainActivityFirst.getInstance().notificationList.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().calender.setVisibility(View.GONE);

    }
}
