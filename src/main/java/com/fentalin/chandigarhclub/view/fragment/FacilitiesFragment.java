/*
 * Shows a two-column grid of facility tiles. The tiles are built from two string arrays, the names
 * and the sub-details, plus a fixed list of four icon drawables, all handed to FacilitiesAdapter
 * together with the activity's fragment manager. The toolbar is set up from the stored
 * member-login value, and pressing back replaces this screen with MainFragment.
 */
package com.fentalin.chandigarhclub.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fentalin.chandigarhclub.R;
import com.fentalin.chandigarhclub.Utils.Singleton;
import com.fentalin.chandigarhclub.adapter.FacilitiesAdapter;
import com.fentalin.chandigarhclub.interfaces.OnBackPressedListener;
import com.fentalin.chandigarhclub.view.activity.MainActivityFirst;
import com.fentalin.chandigarhclub.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;

public class FacilitiesFragment extends BaseFragment implements OnBackPressedListener {

    @BindView(R.id.recyclerViewFacilities)
    RecyclerView recyclerViewFacilities;
    Unbinder unbinder;

    ArrayList<String> facilitiesItemList, facilitiesItemSubdetailList;
    /**
     * The four icons are listed in a fixed order; the string arrays are passed alongside them
     * without any check that their lengths match.
     */
    ArrayList<Integer> facilitiesListItemImages = new ArrayList<>(Arrays.asList(R.drawable.entertainment_icon,
            R.drawable.sports_icon,
            R.drawable.drink_and_dine_icon,
            R.drawable.swimming_pools_icon));


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_facilities_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        setToolbar();

        // Both string arrays are reloaded from resources each time the view is created, so every
        // new view gets fresh lists.
        facilitiesItemList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.facilitiesItemNameArray)));
        facilitiesItemSubdetailList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.facilitiesItemSubdetailArray)));

        // A span count of 2 lays the tiles out two per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerViewFacilities.setLayoutManager(layoutManager);
        // The activity's fragment manager, not a child manager, goes to the adapter.
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FacilitiesAdapter facilitiesAdapter = new FacilitiesAdapter(getActivity(),
                fragmentManager,
                facilitiesItemList,
                facilitiesItemSubdetailList,
                facilitiesListItemImages);
        recyclerViewFacilities.setAdapter(facilitiesAdapter);

        return view;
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
    public void onDestroyView() {
        super.onDestroyView();

        // Releases the view that bind attached, leaving recyclerViewFacilities null afterwards.
        unbinder.unbind();
    }

    @Override
    public void onBackPressed() {
        // Replaces the container with a new MainFragment, and adds nothing to the back stack.
        MainFragment mainFragment = new MainFragment();
        getActivity()
                .getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container_main, mainFragment)
                .commit();
    }
}
