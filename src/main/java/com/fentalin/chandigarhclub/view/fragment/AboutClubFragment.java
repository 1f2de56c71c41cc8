/*
 * Shows the club's facilities as a two-column grid and sets the host activity's toolbar for this
 * screen. onCreateView binds the views and configures the toolbar. It then passes the facility
 * names from a string array and a fixed list of four icons to AboutClubItemsAdapter, together with
 * the activity's fragment manager. Back returns to MainFragment and the header row opens
 * AboutUsFragment; both replace whatever fragment is in container_main.
 */
package com.fentalin.chandigarhclub.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fentalin.chandigarhclub.R;
import com.fentalin.chandigarhclub.Utils.Singleton;
import com.fentalin.chandigarhclub.adapter.AboutClubItemsAdapter;
import com.fentalin.chandigarhclub.interfaces.OnBackPressedListener;
import com.fentalin.chandigarhclub.view.activity.MainActivityFirst;
import com.fentalin.chandigarhclub.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;

public class AboutClubFragment extends BaseFragment implements OnBackPressedListener {


    @BindView(R.id.recyclerViewFacilities)
    RecyclerView recyclerViewFacilities;
    /**
     * The adapter pairs icons with the names from aboutClubItemNameArray by position, so both
     * lists must keep the same order.
     */
    ArrayList<Integer> facilitiesListItemImages = new ArrayList<>(Arrays.asList(
            R.drawable.entertainment_icon,
            R.drawable.sports_icon,
            R.drawable.drink_and_dine_icon,
            R.drawable.swimming_pools_icon
    ));

    ArrayList<String> facilitiesItemList;
    ArrayList<String> facilitiesItemSubdetailList;

    Unbinder unbinder;
    @BindView(R.id.aboutChandigarhClubClick)
    LinearLayout aboutChandigarhClubClick;

    public AboutClubFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_about_club_fragment, container, false);
        // Binding must happen before recyclerViewFacilities is used below; the returned Unbinder
        // is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        setToolbar();

        facilitiesItemList = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.aboutClubItemNameArray)));


        // A span count of 2 lays items out two per row; four items fill two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerViewFacilities.setLayoutManager(gridLayoutManager);

        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();

        AboutClubItemsAdapter aboutClubItemsAdapter = new AboutClubItemsAdapter(getActivity(), fragmentManager, facilitiesItemList, facilitiesListItemImages);
        recyclerViewFacilities.setAdapter(aboutClubItemsAdapter);

        return view;

    }
    /**
     * Reads the member-login value; only the exact string "1" shows the logout button. On every
     * call the login image and notification list are shown, and the title and calendar are hidden,
     * through the views MainActivityFirst.getInstance() exposes.
     */
    private void setToolbar() {
        String val = Singleton.getinstance().getValue
                (getContext(), Singleton.Keys.MEMBERLOGINKEY.name());
        if (val.equals("1")){
            MainActivityFirst.getInstance().logout.setVisibility(View.VISIBLE);
        }else {
            MainActivityFirst.getInstance().logout.setVisibility(View.GONE);
        }
        MainActivityFirst.getInstance().memberLoginImage.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().title.setVisibility(View.GONE);
        MainActivityFirst.getInstance().notificationList.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().calender.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields to null and removes the click listener, so these
        // fields must not be used after the view is destroyed.
        unbinder.unbind();
    }

    @Override
    public void onBackPressed() {
        // The fragment is replaced without addToBackStack, so a fresh MainFragment is built each
        // time instead of popping an earlier one.
        Fragment mainFragment = new MainFragment();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main,mainFragment).commit();
    }

    @OnClick(R.id.aboutChandigarhClubClick)
    public void onViewClicked() {
        Fragment fragmentAboutUs = new AboutUsFragment();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, fragmentAboutUs).commit();
    }
}
