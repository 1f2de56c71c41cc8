/*
 * Shows the venue booking text in a WebView and its photos in a slider, keeping the last good
 * server response as JSON under VENUEBOOKINGDATA in Singleton storage. With a connection, a cached
 * copy is shown at once and refreshed silently; without a cache, the fetch runs behind a progress
 * indicator. Offline, only the cache is shown, or the no-internet layout if there is none. Fetch
 * results, errors and cache reads all end in setData, which renders a response whose status is
 * "true" and otherwise falls back to the cache. Tapping a slide opens SlideshowDialogFragment at
 * that photo.
 */
package com.fentalin.chandigarhclub.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.fentalin.chandigarhclub.R;
import com.fentalin.chandigarhclub.Utils.AppController;
import com.fentalin.chandigarhclub.Utils.Singleton;
import com.fentalin.chandigarhclub.interfaces.OnBackPressedListener;
import com.fentalin.chandigarhclub.model.venuebooking.VenueBookingResponse;
import com.fentalin.chandigarhclub.receiver.ConnectivityReceiverNew;
import com.fentalin.chandigarhclub.view.activity.MainActivityFirst;
import com.fentalin.chandigarhclub.view.base.BaseFragment;

import java.util.ArrayList;

public class VenueBookingFragment extends BaseFragment implements OnBackPressedListener {

    @BindView(R.id.venueBookingDescription)
    WebView venueBookingDescription;
    @BindView(R.id.slider_venueBooking)
    SliderLayout sliderVenueBooking;
    Unbinder unbinder;
    /**
     * Cleaned image URLs from the latest setData call; slide click handlers read this field when
     * they fire, so they see the newest list.
     */
    ArrayList<String> images;
    /**
     * Set in onAttach, before onCreateView runs, and used as the context for every Singleton read
     * and write, including those in network callbacks.
     */
    Context context;
    @BindView(R.id.venueBookingDataLayout)
    LinearLayout venueBookingDataLayout;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_venu_booking_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        setToolbar();
        if (ConnectivityReceiverNew.isConnected()) {
            String cachedJson = Singleton.getinstance().getValue(context, Singleton.Keys.VENUEBOOKINGDATA.name());
            if (TextUtils.isEmpty(cachedJson)) {
                jsonVenueBookung(true);
            } else {
                Gson gson = new Gson();
                VenueBookingResponse response = gson.fromJson(cachedJson, VenueBookingResponse.class);
                setData(response);
                jsonVenueBookung(false);
            }
        } else {
            // Offline, no request is started, so the screen can show only what was cached.
            showSnackAlert(sliderVenueBooking, getResources().getString(R.string.dialog_message_no_internet));
            String cachedJson = Singleton.getinstance().getValue(context, Singleton.Keys.VENUEBOOKINGDATA.name());
            Log.i("TAG", "onCreateView: " + cachedJson);
            if (TextUtils.isEmpty(cachedJson)) {
                // The only path that hides the data layout in favour of the no-internet layout.
                venueBookingDataLayout.setVisibility(View.GONE);
                noIntenetConnectedLayout.setVisibility(View.VISIBLE);
            } else {
                Gson gson = new Gson();
                VenueBookingResponse response = gson.fromJson(cachedJson, VenueBookingResponse.class);
                setData(response);
            }
        }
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
    public void onBackPressed() {
        Fragment mainFragment = new MainFragment();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, mainFragment).commit();
    }


    void jsonVenueBookung(boolean showProgress) {

        if (showProgress)
            showProgress();
        // A plain GET of the venue booking page; a StringRequest built without a method argument
        // uses GET.
        String url = "https://clubadmin.example/web/venue_booking.php";
        Log.d("abouturl", url);

        StringRequest stringRequest = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Log.e("res", response);
                // The body is treated as HTML: tags are stripped and entities decoded before JSON
                // parsing, so an &quot; entity in the body becomes a real quote character.
                String plainText = Html.fromHtml(response).toString().trim();
                Log.e("plain_text", plainText);
                VenueBookingResponse venueBookingResponse = Singleton.getinstance().fromJson(plainText, VenueBookingResponse.class);
                // An empty or unparsable body counts as a status that is not "true", so setData
                // falls back to the cache. Only a "true" response becomes the copy used offline
                // and on error.
                if (venueBookingResponse == null)
                    venueBookingResponse = new VenueBookingResponse();
                if ("true".equalsIgnoreCase(venueBookingResponse.getStatus()))
                    Singleton.getinstance().saveValue(context, Singleton.Keys.VENUEBOOKINGDATA.name(), plainText);
                // The cache is written before this check, so a response arriving after the
                // fragment is detached still updates the stored copy; only the screen update is
                // skipped.
                if (!isAdded()) return;
                setData(venueBookingResponse);
                hideProgress();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A detached fragment ignores errors entirely, with no cache read and no alert.
                if (!isAdded()) return;
                hideProgress();
                String cachedJson = Singleton.getinstance().getValue(context, Singleton.Keys.VENUEBOOKINGDATA.name());
                Log.e("plain", cachedJson);
                if (TextUtils.isEmpty(cachedJson)) {
                    showSnackAlert(sliderVenueBooking, getResources().getString(R.string.dialog_message_internet_err));
                } else {
                    Gson gson = new Gson();
                    VenueBookingResponse response = gson.fromJson(cachedJson, VenueBookingResponse.class);
                    setData(response);
                }
            }
        });

        int socketTimeout = 5000;// 5 seconds
        // Volley's defaults allow one retry with backoff multiplier 1, so the first attempt waits
        // 5000 ms and the retry 5000 + 5000 × 1 = 10000 ms.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        // Sent on the app-wide queue held by AppController; Volley runs the listeners above on the
        // main thread when the request completes.
        AppController.getInstance().addToRequestQueue(stringRequest);


    }


    /**
     * A null image list throws inside the try and is only logged. The screen is then left as it
     * was.
     */
    private void setData(VenueBookingResponse response) {
        images = new ArrayList<String>();
        Log.i("TAG", "DrinkAndDine: " + response.getStatus());
        Log.i("TAG", "DrinkAndDine: " + response.getImage());

        try {
            Log.e("mresponse", response.toString());
            if ("true".equalsIgnoreCase(response.getStatus())) {

                // The data field is parsed as HTML, serialized back with Html.toHtml, then wrapped
                // in a body with justified text.
                String html = "<html><body style=text-align:justify>" + Html.toHtml(Html.fromHtml(response.getData())) + "</body></html>";
                // After onDestroyView unbinds, this field is null, so a late callback skips both
                // rendering and slider building.
                if (venueBookingDescription != null) {
                    venueBookingDescription.setBackgroundColor(getResources().getColor(R.color.background_textview));

                    venueBookingDescription.getSettings().setJavaScriptEnabled(true);
                    // The markup is loaded as an in-memory UTF-8 document with no base URL.
                    venueBookingDescription.loadDataWithBaseURL(null, html, "text/html; charset=utf-8", "UTF-8", null);

                    images.clear();

                    Log.i("TAG", "drinkAndDineImage1111: " + images.size());
                    Log.i("TAG", "drinkAndDineImage1111: " + response.getImage().size());

                    for (int i = 0; i < response.getImage().size(); i++) {

                        // Removes every double quote and backslash, then encodes spaces, so an
                        // entry written as \"img\/a b.jpg\" becomes img/a%20b.jpg.
                        String imagesDetails = response.getImage().get(i).replace("\"", "")
                                .replace("\\", "");
                        // replaceAll takes a regex, but a single space matches only literal
                        // spaces; tabs and other whitespace stay as they are.
                        imagesDetails = imagesDetails.replaceAll(" ", "%20");
                        images.add(imagesDetails);
                    }
                    Log.i("TAG", "drinkAndDineImage111122: " + images.size());
                    initSlider(getActivity(), sliderVenueBooking, images);
                }
            } else {

                // Reached for any status other than "true"; the stored copy is tried before an
                // error alert is shown.
                String cachedJson = Singleton.getinstance().getValue(context, Singleton.Keys.VENUEBOOKINGDATA.name());
                if (TextUtils.isEmpty(cachedJson)) {
                    showSnackAlert(sliderVenueBooking, getResources().getString(R.string.dialog_message_internet_err));
                } else {
                    Gson gson = new Gson();
                    VenueBookingResponse cachedResponse = gson.fromJson(cachedJson, VenueBookingResponse.class);
                    // only fall back to a cached response that can be shown, otherwise this would recurse forever
                    if ("true".equalsIgnoreCase(cachedResponse.getStatus())) {
                        setData(cachedResponse);
                    } else {
                        showSnackAlert(sliderVenueBooking, getResources().getString(R.string.dialog_message_internet_err));
                    }
                }
            }


        } catch (Exception e) {

            // Also catches failures in the WebView, snackbar and slider calls above; steps
            // completed before the throw stay on screen.
            Log.i("TAG", "drinkAndDineImage1111ee: " + e);
            e.printStackTrace();

        }
    }

    public void initSlider(Activity activity, SliderLayout slider, ArrayList<String> image) {
        SliderLayout mDemoSlider = slider;
        // Clears earlier slides, since setData can run twice for one view (cache, then refresh)
        // and slides would otherwise pile up.
        mDemoSlider.removeAllSliders();
        Log.i("TAG", "drinkAndDineImage1111222222: " + image.size());


        for (int i = 0; i < image.size(); i++) {

            Log.i("TAG", "initSlider: " + image.get(0));
            DefaultSliderView sliderView = new DefaultSliderView(activity);
            sliderView
                    .image(image.get(i))
                    .setScaleType(BaseSliderView.ScaleType.Fit);
            // A final copy of the index for the listener; tapping the third slide opens the
            // slideshow at position 2.
            int finalI = i;
            sliderView.setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                @Override
                public void onSliderClick(BaseSliderView slider) {
                    Log.d("ContentValues", "onSliderClick: hellooooo");

                    Bundle bundle = new Bundle();
                    // Sends the images field rather than the image parameter; when called from
                    // setData they are the same list.
                    bundle.putStringArrayList("images", images);
                    bundle.putInt("position", finalI);
                    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                    SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance();
                    newFragment.setArguments(bundle);
                    newFragment.show(ft, "slideshow");
                }
            });
            // keep the image URL with each slide
            sliderView.bundle(new Bundle());
            sliderView.getBundle()
                    .putString("extra", image.get(i));

            mDemoSlider.addSlider(sliderView);
        }


        // Puts the indicator at the bottom centre, adds the description animation and sets a 4000
        // ms interval between automatic slide changes.
        mDemoSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        mDemoSlider.setCustomAnimation(new DescriptionAnimation());
        mDemoSlider.setDuration(4000);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which setData's null check on the WebView relies on.
        unbinder.unbind();
    }

    /**
     * This method is to show alert snackBar bar
     *
     * @param view-using layout view
     * @param msg- message
     */
    private void showSnackAlert(View view, String msg) {
        // Anchored to the activity's content root, so getActivity must be non-null; the bar is
        // styled red with white text.
        Snackbar snackbar = Snackbar
                .make(getActivity().findViewById(android.R.id.content), msg, Snackbar.LENGTH_SHORT);

        ViewGroup group = (ViewGroup) snackbar.getView();
        group.setBackgroundColor(Color.RED);
        TextView textView = group.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbar.show();


    }
}
