/*
 * Offers three ordering choices (home delivery, dine-in and takeaway), each opening the same
 * HomeDeliveryFragment. Each choice first stores its code under the key "orderyype" through
 * Singleton: "1" for home delivery, "2" for dine-in, "3" for takeaway. Views are found by hand
 * with findViewById, so there is no ButterKnife binding to release. onCreateView must call init
 * before onClicks. Back navigation returns to MainFragment.
 */
package com.fentalin.chandigarhclub.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fentalin.chandigarhclub.R;
import com.fentalin.chandigarhclub.Utils.Singleton;
import com.fentalin.chandigarhclub.interfaces.OnBackPressedListener;
import com.fentalin.chandigarhclub.view.activity.MainActivityFirst;
import com.fentalin.chandigarhclub.view.base.BaseFragment;

public class FoodClubFragment extends BaseFragment implements OnBackPressedListener {

    /**
     * Kept in a field so init can look up the child views after onCreateView has inflated the
     * layout.
     */
    View view;
    private LinearLayout ll_dinein, ll_homedelivery, lltakeaway;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.layout_foodclub_fragment, container, false);
        setToolbar();
        // init must run before onClicks, which sets listeners on the fields init fills.
        init();
        onClicks();
        return view;
    }

    private void init() {
        // Looks up the three choice layouts by id within this fragment's own inflated view.
        ll_homedelivery = view.findViewById(R.id.ll_homedelivery);
        ll_dinein = view.findViewById(R.id.ll_dinein);
        lltakeaway = view.findViewById(R.id.lltakeaway);
    }

    private void onClicks() {
        ll_homedelivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeDeliveryFragment homeDeliveryFragment = new HomeDeliveryFragment();
                // The code is stored before the transaction, so the value is already saved when
                // HomeDeliveryFragment is created.
                Singleton.getinstance().saveValue(getActivity(), "orderyype", "1");
                getActivity()
                        .getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.container_main, homeDeliveryFragment)
                        .commit();
            }
        });

        ll_dinein.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeDeliveryFragment homeDeliveryFragment = new HomeDeliveryFragment();
                // Dine-in writes "2" under the same key, replacing whatever choice was stored
                // before.
                Singleton.getinstance().saveValue(getActivity(), "orderyype", "2");
                getActivity()
                        .getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.container_main, homeDeliveryFragment)
                        .commit();
            }
        });

        lltakeaway.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeDeliveryFragment homeDeliveryFragment = new HomeDeliveryFragment();
                // Takeaway writes "3"; only the stored code tells the three choices apart, because
                // all of them open the same fragment.
                Singleton.getinstance().saveValue(getActivity(), "orderyype", "3");
                getActivity()
                        .getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.container_main, homeDeliveryFragment)
                        .commit();
            }
        });
    }

    private void setToolbar() {
        // A stored member-login value of "1" shows the logout button, and any other value hides
        // it.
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
    public void onDestroyView() {
        // Only the superclass runs here; the child views were never bound, so there is nothing to
        // unbind.
        super.onDestroyView();
    }

    @Override
    public void onBackPressed() {
        // Back swaps in a new MainFragment with replace and adds nothing to the back stack.
        MainFragment mainFragment = new MainFragment();
        getActivity()
                .getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container_main, mainFragment)
                .commit();
    }
}
