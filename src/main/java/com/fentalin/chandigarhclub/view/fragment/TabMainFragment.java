/*
 * Builds a three-tab pager whose pages are all ScoreCardFragment instances, each told by a
 * "position" argument which list to show, with titles from the scorecard, club rule and dress code
 * strings. onCreateView binds the views with ButterKnife, fills and attaches the adapter through
 * setupViewPager, then links the TabLayout so its tabs take the adapter's page titles. The first
 * visible tab comes from selectTab on the shared Singleton. Pressing back replaces the screen with
 * MainFragment.
 */
package com.fentalin.chandigarhclub.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.fentalin.chandigarhclub.R;
import com.fentalin.chandigarhclub.Utils.Singleton;
import com.fentalin.chandigarhclub.adapter.TabAdapter;
import com.fentalin.chandigarhclub.interfaces.OnBackPressedListener;
import com.fentalin.chandigarhclub.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class TabMainFragment extends BaseFragment implements OnBackPressedListener {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    Unbinder unbinder;
    TabAdapter tabAdapter;
    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<String> mFragmentTitleList = new ArrayList<>();

    public void TabMainFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.tab_main_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        tabAdapter = new TabAdapter(getActivity().getSupportFragmentManager());
        // setupViewPager assigns tabAdapter a new adapter built on the child fragment manager, so
        // that adapter is the one attached on the next line.
        setupViewPager(viewPager);
        viewPager.setAdapter(tabAdapter);
        // This must follow setAdapter, because the tabs are created from the adapter's pages and
        // titles.
        tabLayout.setupWithViewPager(viewPager);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onBackPressed() {
        Fragment mainFragment = new MainFragment();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, mainFragment).commit();
    }

    private void setupViewPager(ViewPager viewPager) {
        tabAdapter = new TabAdapter(getChildFragmentManager());
        tabAdapter.addFrag(page(0), getResources().getString(R.string.scorecard));
        tabAdapter.addFrag(page(1), getResources().getString(R.string.clubrule));
        tabAdapter.addFrag(page(2), getResources().getString(R.string.dresscode));

        viewPager.setAdapter(tabAdapter);
        // With three pages, a selectTab of 2 opens the dress code tab.
        viewPager.setCurrentItem(Singleton.getinstance().selectTab);
        tabAdapter.notifyDataSetChanged();
    }

    /** ScoreCardFragment reads its list from "position": 0 scorecard, 1 club rules, 2 dress code. */
    private Fragment page(int position) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        Fragment page = new ScoreCardFragment();
        page.setArguments(args);
        return page;
    }

    /**
     * Appends to two parallel lists, so index i in each describes the same page.
     */
    public void addFrag(Fragment fragment, String title) {
        mFragmentList.add(fragment);
        mFragmentTitleList.add(title);
    }
}
