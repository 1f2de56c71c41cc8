/*
 * Shows a home delivery screen: a vertical list of delivery locations and an image slider, both
 * filled from one presenter reply. onCreateView binds views, sets the shared toolbar and wires the
 * floating button to TestActivity. It then asks the presenter for the list only when connected,
 * and a toast is the whole offline path. The presenter calls back setHomeDeliveryList, which
 * builds the list adapter and rebuilds the slider. The slider auto-cycles between onResume and
 * onStop, connectivity changes show a snackbar and update AppController.connection, and back
 * replaces the screen with FoodClubFragment.
 */
package com.fentalin.chandigarhclub.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.google.android.material.snackbar.Snackbar;
import com.fentalin.chandigarhclub.R;
import com.fentalin.chandigarhclub.Utils.AppController;
import com.fentalin.chandigarhclub.Utils.MovableFloatingActionButton;
import com.fentalin.chandigarhclub.Utils.Singleton;
import com.fentalin.chandigarhclub.adapter.HomeDeliveryAdapter;
import com.fentalin.chandigarhclub.interfaces.OnBackPressedListener;
import com.fentalin.chandigarhclub.model.foodclub.HomeDeliveryResponse;
import com.fentalin.chandigarhclub.model.foodclub.LocationResponse;
import com.fentalin.chandigarhclub.model.mainslider.MainSliderResponse;
import com.fentalin.chandigarhclub.model.notificationmodel.NotificationListData;
import com.fentalin.chandigarhclub.presenter.MainSliderImagesPresenter;
import com.fentalin.chandigarhclub.presenter.NotificationListPresenter;
import com.fentalin.chandigarhclub.presenter.NotificationListPresenterImpl;
import com.fentalin.chandigarhclub.receiver.ConnectivityReceiveListener;
import com.fentalin.chandigarhclub.receiver.ConnectivityReceiverNew;
import com.fentalin.chandigarhclub.view.activity.MainActivityFirst;
import com.fentalin.chandigarhclub.view.activity.TestActivity;
import com.fentalin.chandigarhclub.view.base.BaseFragment;
import com.fentalin.chandigarhclub.view.viewinterfaces.NotificationListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeDeliveryFragment extends BaseFragment implements OnBackPressedListener, NotificationListView, ConnectivityReceiveListener {
    @BindView(R.id.slider_main_fragment)
    SliderLayout sliderMainFragment;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    Context context;
    @BindView(R.id.mainLinearLayout)
    RelativeLayout mainLinearLayout;
    Unbinder unbinder;
    /**
     * Slide URLs from the latest reply; the slide click listeners read this field at tap time.
     */
    ArrayList<String> images;
    ArrayList<String> menuListItemName;
    ArrayList<Integer> menuListItemImages = new ArrayList<>(Arrays.asList(R.drawable.aboutus_red_icon, R.drawable.noticeboard_red_icon, R.drawable.whats_new_red_icon, R.drawable.affilations_red_icon, R.drawable.membership_red_icons, R.drawable.highlights_red_icon, R.drawable.venue_booking_red_icon, R.drawable.contact_us_red_icon, R.drawable.facilities_red_icon));
    MainSliderResponse mResponseObject;
    MainSliderImagesPresenter mainSliderImagesPresenter;
    private MovableFloatingActionButton floatingActionButton;
    NotificationListPresenter presenter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public HomeDeliveryFragment() {
        // Required empty public constructor
    }

    /**
     * Root view kept so the unbound floating button can be looked up from it.
     */
    View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.layout_main, container, false);
        unbinder = ButterKnife.bind(this, view);
        setToolbar();
        images = new ArrayList<>();


        // The floating button is not a ButterKnife binding, so it is looked up from the inflated
        // root.
        floatingActionButton = view.findViewById(R.id.fab);
        // The presenter gets this fragment as its view; its results return through
        // setNotificationList and setHomeDeliveryList.
        presenter=new NotificationListPresenterImpl(getActivity(),this);
        // Asks the activity to refresh its cart badge count each time this view is created.
        MainActivityFirst.getInstance().getCartListBadgeCount();

        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(), TestActivity.class);
                startActivity(intent);
            }
        });
        getHomeDelivery();
        return view;
    }

    private void getHomeDelivery() {
        // Offline, only a toast is shown. A later reconnect reaches onNetworkConnectionChanged,
        // which shows a snackbar but does not request again.
        if (!ConnectivityReceiverNew.isConnected()) {
            Toast.makeText(context, "Internet is not available", Toast.LENGTH_SHORT).show();
        } else {
            presenter.getHomeDeliveryList();
        }
    }

    private void setRecyclerView(List<LocationResponse> homeList){
        /**
         * Creating LinearLayoutManager instance with vertical orientation
         * so that the items are displayed vertically
         */
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(getActivity());
        // A new layout manager and adapter are set on each call, so a repeated reply replaces the
        // whole list.
        recyclerView.setLayoutManager(layoutManager);
        final FragmentManager manager=getActivity().getSupportFragmentManager();
        HomeDeliveryAdapter adapter = new HomeDeliveryAdapter(getActivity(), homeList,manager);
        recyclerView.setAdapter(adapter);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Auto-cycling runs only while the screen is visible, started here and stopped in onStop.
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
        // Nulls the bound fields; setHomeDeliveryList checks recyclerView for null to detect this.
        unbinder.unbind();
    }

     @Override
     public void onNetworkConnectionChanged(boolean isConnected) {
         Log.i("TAG", "Testing: " + isConnected);
         // The snackbar is shown before the app-wide connection flag is updated.
         getConnection(isConnected);
         AppController.connection = isConnected;
     }

     private void getConnection(Boolean isConnected) {
         // Both states use the same red snackbar; only the message differs.
         if (isConnected) {

             showSnackAlert(mainLinearLayout,  getString(R.string.dialog_message_internet));

         } else {
             showSnackAlert(mainLinearLayout, getString(R.string.dialog_message_no_internet));
         }
     }

     private void showSnackAlert(View view, String message) {
         Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT);
         ViewGroup contentLay = (ViewGroup) snackbar.getView();
         contentLay.setBackgroundColor(Color.RED);
         TextView text = contentLay.findViewById(R.id.snackbar_text);
         text.setTextColor(Color.WHITE);
         snackbar.show();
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
    public void setNotificationList(List<NotificationListData> notificationList) {

    }

    @Override
    public void setHomeDeliveryList(HomeDeliveryResponse deliveryResponse) {
        // The views are unbound once the screen is left; a late list is dropped.
        if (recyclerView == null) return;
        setRecyclerView(deliveryResponse.getLocation());
        // Cleared so the slider holds only the latest reply's images. For example, a reply with
        // three slider entries yields three slides at positions 0 to 2.
        images.clear();
        for (int i = 0; i < deliveryResponse.getSlider().size(); i++) {
            images.add(deliveryResponse.getSlider().get(i).getImage_url());
        }
        initSlider(getActivity(), sliderMainFragment, images);
    }

    /**
     * Rebuilds the slider from the given URLs, one DefaultSliderView per entry, each opening a
     * slideshow dialog at its own index.
     */
    public void initSlider(Activity activity, SliderLayout sliderLayout, ArrayList<String> images) {
        // Old slides are removed first so repeated replies do not stack duplicates.
        sliderLayout.removeAllSliders();
        Log.i("TAG: ", "SliderImagesNo" + images.size());
        for (int i = 0; i < images.size(); i++) {
            Log.i("TAG", "initSlider: " + images.get(0));
            DefaultSliderView defaultSliderView = new DefaultSliderView(activity);
            defaultSliderView
                    .image(images.get(i))
                    .setScaleType(BaseSliderView.ScaleType.Fit);
            // Effectively final copy of the loop index, used as the dialog's starting position.
            final int finalI = i;
            defaultSliderView.setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                @Override
                public void onSliderClick(BaseSliderView slider) {

                    Log.d("ContentValues", "onSliderClick: hellooooo");

                    Bundle bundle = new Bundle();
                    // Passes the fragment's field, so a tap shows whatever list the latest reply
                    // built.
                    bundle.putStringArrayList("images", HomeDeliveryFragment.this.images);
                    bundle.putInt("position", finalI);
                    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                    SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance();
                    newFragment.setArguments(bundle);
                    newFragment.show(ft, "slideshow");

                }
            });

            //add your extra information
            defaultSliderView.bundle(new Bundle());
            // Each slide's own bundle carries its URL under the key "extra".
            defaultSliderView.getBundle()
                    .putString("extra", images.get(i));
            sliderLayout.addSlider(defaultSliderView);
        }
        sliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        sliderLayout.setCustomAnimation(new DescriptionAnimation());
        // The slides change every 4000 ms while auto-cycling is running.
        sliderLayout.setDuration(4000);
    }

    @Override
    public void onBackPressed() {

        FoodClubFragment myFragment = new FoodClubFragment();
        // Back replaces this screen with the food club screen instead of popping a back stack
        // entry.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, myFragment).commit();
    }
}
