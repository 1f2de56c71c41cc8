/*
 * Builds the club's home screen: an auto-cycling image slider, a three-column menu grid, a
 * floating button that opens TestActivity, toolbar icon visibility on the hosting
 * MainActivityFirst, and red snackbars on connectivity changes. onCreateView binds views first,
 * then setMainSlider either shows cached slider JSON or asks MainSliderImagesPresenter to fetch
 * it. The presenter reports back through setMainSliderImages. That method re-caches the JSON,
 * cleans the URLs into the images field and rebuilds the slider via initSlider. Slider cycling
 * follows onResume and onStop, and bindings are released in onDestroyView.
 */
package com.fentalin.chandigarhclub.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.fentalin.chandigarhclub.R;
import com.fentalin.chandigarhclub.Utils.AppController;
import com.fentalin.chandigarhclub.Utils.MovableFloatingActionButton;
import com.fentalin.chandigarhclub.Utils.Singleton;
import com.fentalin.chandigarhclub.adapter.MenuMainAdapter;
import com.fentalin.chandigarhclub.model.mainslider.MainSliderResponse;
import com.fentalin.chandigarhclub.presenter.MainSliderImagesPresenter;
import com.fentalin.chandigarhclub.presenter.MainSliderImagesPresenterImpl;
import com.fentalin.chandigarhclub.receiver.ConnectivityReceiveListener;
import com.fentalin.chandigarhclub.receiver.ConnectivityReceiverNew;
import com.fentalin.chandigarhclub.view.activity.MainActivityFirst;
import com.fentalin.chandigarhclub.view.activity.TestActivity;
import com.fentalin.chandigarhclub.view.base.BaseFragment;
import com.fentalin.chandigarhclub.view.viewinterfaces.MainSliderView;

import java.util.ArrayList;
import java.util.Arrays;

public class MainFragment extends BaseFragment implements MainSliderView, ConnectivityReceiveListener {

    private static final String TAG = "TAG";
    Context context;
    @BindView(R.id.slider_main_fragment)
    SliderLayout sliderMainFragment;
    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    View view;
    @BindView(R.id.mainLinearLayout)
    RelativeLayout mainLinearLayout;
    /**
     * Not annotated with BindView, so onCreateView looks it up by hand and unbind does not clear
     * it.
     */
    private MovableFloatingActionButton floatingActionButton;
    MainSliderImagesPresenter mainSliderImagesPresenter;
    /**
     * Assigned only on the offline path in setMainSlider, from the cached JSON.
     */
    MainSliderResponse mResponseObject;
    ArrayList<String> menuListItemName;
    /**
     * Nine menu icons handed to MenuMainAdapter together with menuListItemName; the names come
     * from a string array resource while the icons are listed here, so the two are maintained
     * separately.
     */
    ArrayList<Integer> menuListItemImages = new ArrayList<>(Arrays.asList(
            R.drawable.aboutus_red_icon,
            R.drawable.noticeboard_red_icon,
            R.drawable.whats_new_red_icon,
            R.drawable.affilations_red_icon,
            R.drawable.membership_red_icons,
            R.drawable.highlights_red_icon,
            R.drawable.venue_booking_red_icon,
            R.drawable.contact_us_red_icon,
            R.drawable.facilities_red_icon));


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.layout_main, container, false);
        // Must run before setMainSlider and setRecyclerView, which use sliderMainFragment,
        // recyclerView and mainLinearLayout filled in by this bind.
        unbinder = ButterKnife.bind(this, view);
        setToolbar();
        setMainSlider(view);
        floatingActionButton = view.findViewById(R.id.fab);
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(), TestActivity.class);
                startActivity(i);
            }
        });


        // Must be filled before setRecyclerView, which passes this list to the adapter.
        menuListItemName = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.menuListItemNameArray)));
        setRecyclerView();
        // Relies on MainActivityFirst's static instance being set when this fragment's view is
        // created.
        MainActivityFirst.getInstance().getCartListBadgeCount();

        return view;
    }

    /**
     * When online with no cache, fetches images passing true. When online with a cache, shows the
     * cached images at once, then fetches again passing false. When offline, shows the no-internet
     * snackbar and then the cached images if there are any.
     */
    private void setMainSlider(View view) {
        mainSliderImagesPresenter = new MainSliderImagesPresenterImpl(getActivity(), this);
        Boolean isConnected = ConnectivityReceiverNew.isConnected();
        if (isConnected) {
            Log.i(TAG, "setMainSlider: yyy");
            String savedMainSliderImages = Singleton.getinstance().getValue(getActivity(), Singleton.Keys.MAINSLIDERIMAGES.name());
            if (TextUtils.isEmpty(savedMainSliderImages)) {
                mainSliderImagesPresenter.getMainSliderImages(true, view);
            } else {
                Gson gson = new Gson();
                setMainSliderImages(gson.fromJson(savedMainSliderImages, MainSliderResponse.class), view);
                mainSliderImagesPresenter.getMainSliderImages(false, view);
            }
        } else {
            // Always false, so each getConnection call on this path shows the no-internet message.
            boolean isChecked = false;
            getConnection(isChecked);
            String savedMainSliderImages = Singleton.getinstance().getValue(getActivity(), Singleton.Keys.MAINSLIDERIMAGES.name());
            if (TextUtils.isEmpty(savedMainSliderImages)) {
                // Without cached JSON nothing is added to the slider on this path; only the
                // snackbar appears.
                getConnection(isChecked);
            } else {
                Gson gson = new Gson();
                // setMainSliderImages writes this same response back to the cache before showing
                // it.
                mResponseObject = gson.fromJson(savedMainSliderImages, MainSliderResponse.class);
                setMainSliderImages(mResponseObject, view);
            }
        }
    }

    private void setRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter gets the activity's fragment manager rather than this fragment's child
        // manager.
        FragmentManager fm = getActivity().getSupportFragmentManager();
        MenuMainAdapter menuMainAdapter = new MenuMainAdapter(getActivity(), menuListItemName, menuListItemImages, fm);
        recyclerView.setAdapter(menuMainAdapter);
    }


    /**
     * Cleaned URLs from the latest setMainSliderImages call; slide click listeners read this field
     * at click time rather than initSlider's sliderImages parameter.
     */
    ArrayList<String> images;



    /**
     * Clears existing slides, then adds one fit-scaled DefaultSliderView per URL, in list order.
     * Each slide's bundle holds its URL under "extra", and a click opens SlideshowDialogFragment
     * at that slide's index. An empty list leaves the slider with no slides.
     */
    public void initSlider(final Activity activity, SliderLayout slider, ArrayList<String> sliderImages) {
        slider.removeAllSliders();
        Log.i(TAG + ": ", "SliderImagesNo" + sliderImages.size());
        for (int i = 0; i < sliderImages.size(); i++) {
            Log.i(TAG, "initSlider: "+sliderImages.get(0));
            DefaultSliderView defaultSliderView = new DefaultSliderView(activity);
            defaultSliderView
                    .image(sliderImages.get(i))
                    .setScaleType(BaseSliderView.ScaleType.Fit);

            // Copied into a final local so the anonymous listener captures this iteration's index;
            // for example, a click on the third slide passes position 2.
            final int finalI = i;
            defaultSliderView.setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                @Override
                public void onSliderClick(BaseSliderView baseSliderView) {
                    Log.d("ContentValues", "onSliderClick: hellooooo");
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("images", images);
                    bundle.putInt("position", finalI);
                    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                    SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance();
                    newFragment.setArguments(bundle);
                    newFragment.show(ft, "slideshow");
                }
            });
            //add your extra information
            defaultSliderView.bundle(new Bundle());
            defaultSliderView.getBundle()
                    .putString("extra", sliderImages.get(i));
            slider.addSlider(defaultSliderView);
        }
        slider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        slider.setCustomAnimation(new DescriptionAnimation());
        // Each slide stays 4000 ms before the slider advances.
        slider.setDuration(4000);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Cycling starts in onResume and stops in onStop, so the slider does not advance while the
        // fragment is stopped.
        sliderMainFragment.startAutoCycle();
    }

    @Override
    public void onStop() {
        super.onStop();
        sliderMainFragment.stopAutoCycle();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the BindView fields; calling it twice would throw from the binding's unbind.
        unbinder.unbind();
    }

    @Override
    public void setMainSliderImages(MainSliderResponse mResponseObject, View view) {
        Gson gson = new Gson();
        String json = gson.toJson(mResponseObject, MainSliderResponse.class);
        Singleton.getinstance().saveValue(getActivity(), Singleton.Keys.MAINSLIDERIMAGES.name(), json);
        // A fresh list each time, so slide listeners from this rebuild read only the new URLs.
        images = new ArrayList<>();
        images.clear();
        for (int i = 0; i < mResponseObject.getImageUrl().size(); i++) {
            // Removes double quotes and backslashes and encodes spaces; for example, "\"a b.jpg\""
            // becomes "a%20b.jpg".
            String imageUrlString = mResponseObject.getImageUrl().get(i).replace("\"", "").replace("\\", "").replaceAll(" ", "%20");
            images.add(imageUrlString);
        }
        initSlider(getActivity(), sliderMainFragment, images);
    }


    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        Log.i("TAG", "Testing: " + isConnected);
        getConnection(isConnected);
        AppController.connection = isConnected;
    }

    private void getConnection(Boolean isConnected) {
        View parentLayout = mainLinearLayout;
        if (isConnected) {
            String internetOnMsg = getString(R.string.dialog_message_internet);
            showSnackAlert(parentLayout, internetOnMsg);
        } else {
            String internetOffMsg = getString(R.string.dialog_message_no_internet);
            showSnackAlert(parentLayout, internetOffMsg);
        }
    }

    private void showSnackAlert(View parentLayout, String msg) {
        // Anchored to the activity's content view, with a red background and white text, shown for
        // a short duration.
        Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), msg, Snackbar.LENGTH_SHORT);
        View snackBarView = snackbar.getView();
        snackBarView.setBackgroundColor(Color.RED);
        TextView textView = snackBarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbar.show();
    }

    private void setToolbar() {
        // Shows logout only when the stored MEMBERLOGINKEY value equals "1"; the member login and
        // notification icons are always shown here and the calendar hidden.
        if (Singleton.getinstance().getValue(getContext(), Singleton.Keys.MEMBERLOGINKEY.name()).equals("1")) {
            MainActivityFirst.getInstance().logout.setVisibility(View.VISIBLE);
        } else {
            MainActivityFirst.getInstance().logout.setVisibility(View.GONE);
        }
        MainActivityFirst.getInstance().memberLoginImage.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().notificationList.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().calender.setVisibility(View.GONE);
    }
}
