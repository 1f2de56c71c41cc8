/*
 * Fills the drink and dine screen from the web service, with a cache to fall back on. onCreateView
 * first draws any cached JSON and, when connected, starts jsonDrinkAndDine. Both of that method's
 * listeners end in setData, which turns a good response into justified HTML in the WebView and a
 * list of image URLs. initSlider turns those URLs into slides, and a tap on a slide hands the
 * shared images list and the slide index to SlideshowDialogFragment. The images field is shared by
 * setData, initSlider and the click listeners, so each refill clears it first.
 */
package com.fentalin.chandigarhclub.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.google.gson.Gson;
import com.fentalin.chandigarhclub.R;
import com.fentalin.chandigarhclub.Utils.AppController;
import com.fentalin.chandigarhclub.Utils.Singleton;
import com.fentalin.chandigarhclub.interfaces.OnBackPressedListener;
import com.fentalin.chandigarhclub.model.drinkanddine.DrinkAndDineResponse;
import com.fentalin.chandigarhclub.receiver.ConnectivityReceiverNew;
import com.fentalin.chandigarhclub.view.activity.MainActivityFirst;
import com.fentalin.chandigarhclub.view.base.BaseFragment;

import java.util.ArrayList;

/**
 * Shows the drink and dine description in a WebView above an image slider. The last response is
 * cached under DRINKANDDINEDATA, so the screen can render offline and refresh when online.
 */
public class DrinkAndDineFragment extends BaseFragment implements OnBackPressedListener {

    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView releases it, after which
     * the bound view fields must not be touched.
     */
    Unbinder unbinder;
    @BindView(R.id.slider_drink_and_dine)
    SliderLayout sliderDrinkAndDine;
    @BindView(R.id.drinkAndDineDescription)
    WebView drinkAndDineDescription;
    @BindView(R.id.drinkAndDineDataLayout)
    LinearLayout drinkAndDineDataLayout;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
    /**
     * Set in onAttach and used for every cache read and write, including those made from the
     * Volley listeners.
     */
    Context context;
    /**
     * Refilled by setData on each good response; the slide click listeners read this field at tap
     * time, so they pass whatever list it holds then.
     */
    public ArrayList<String> images;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_drinkanddine_fragment, container, false);
        // Binding must come before setToolbar and the data calls, because setData writes into the
        // bound WebView and slider.
        unbinder = ButterKnife.bind(this, view);
        setToolbar();
        // A fresh list for each view; setData clears and refills it.
        images = new ArrayList<>();
        if (ConnectivityReceiverNew.isConnected()) {
            String cachedJson = Singleton.getinstance().getValue(context, Singleton.Keys.DRINKANDDINEDATA.name());
            if (TextUtils.isEmpty(cachedJson)) {
                // A spinner only when nothing is cached. Otherwise the cached data is shown and
                // refreshed quietly.
                jsonDrinkAndDine(true);
            } else {
                // Cached data is drawn at once, and the refresh that follows redraws it if the
                // server answers with a good status.
                DrinkAndDineResponse drinkAndDineResponse = new Gson().fromJson(cachedJson, DrinkAndDineResponse.class);
                setData(drinkAndDineResponse);
                jsonDrinkAndDine(false);
            }
        } else {
            // Offline, no request is sent, and the snackbar appears whether or not a cached copy
            // exists.
            Singleton.getinstance().showSnackAlert(getActivity(), null, getResources().getString(R.string.dialog_message_no_internet));
            String cachedJson = Singleton.getinstance().getValue(context, Singleton.Keys.DRINKANDDINEDATA.name());
            Log.i("TAG", "onCreateView: " + cachedJson);
            // Offline with nothing cached, the data layout is swapped for the no-connection layout.
            if (TextUtils.isEmpty(cachedJson)) {
                drinkAndDineDataLayout.setVisibility(View.GONE);
                noIntenetConnectedLayout.setVisibility(View.VISIBLE);
            } else {
                DrinkAndDineResponse drinkAndDineResponse = new Gson().fromJson(cachedJson, DrinkAndDineResponse.class);
                setData(drinkAndDineResponse);
            }
        }
        return view;
    }

    /**
     * Back replaces the container with FacilitiesFragment instead of popping the back stack.
     */
    @Override
    public void onBackPressed() {
        FacilitiesFragment facilitiesFragment = new FacilitiesFragment();
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container_main, facilitiesFragment)
                .commit();
    }

    /**
     * Queues one GET request on the shared Volley queue; show only decides whether a spinner
     * appears first. Either listener may run after the user has left the screen, so each one
     * checks isAdded before it touches views or resources.
     */
    void jsonDrinkAndDine(boolean show) {
        if (show)
            showProgress();
        String url = "https://admin.example/web/drink_and_dine.php";
        Log.d("abouturl", url);
        StringRequest stringRequest = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("res", response);
                // The body is read as HTML and trimmed to plain text, and that text is what gets
                // parsed as JSON, and cached when its status is "true". An empty or unparsable body
                // counts as another status, so setData falls back to the cache.
                String plain_text = Html.fromHtml(response).toString().trim();
                Log.e("plain_text", plain_text);
                DrinkAndDineResponse drinkAndDineResponse = Singleton.getinstance().fromJson(plain_text, DrinkAndDineResponse.class);
                if (drinkAndDineResponse == null)
                    drinkAndDineResponse = new DrinkAndDineResponse();
                if ("true".equalsIgnoreCase(drinkAndDineResponse.getStatus())) {
                    // The cache is written before the isAdded check, so a reply that arrives after
                    // the user leaves still refreshes the stored copy.
                    Singleton.getinstance().saveValue(context, Singleton.Keys.DRINKANDDINEDATA.name(), plain_text);
                }
                // Everything past this point uses views and resources, which needs the fragment to
                // be attached.
                if (!isAdded()) return;
                setData(drinkAndDineResponse);
                hideProgress();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // When detached, nothing at all is done, not even hideProgress.
                if (!isAdded()) return;
                hideProgress();
                // Falls back to the cached response. The snackbar shows only when nothing is
                // cached.
                String plain_text = Singleton.getinstance().getValue(context, Singleton.Keys.DRINKANDDINEDATA.name());
                Log.e("plain", plain_text);
                if (TextUtils.isEmpty(plain_text)) {
                    Singleton.getinstance().showSnackAlert(getActivity(), null, getResources().getString(R.string.dialog_message_internet_err));
                } else {
                    DrinkAndDineResponse drinkAndDineResponse = new Gson().fromJson(plain_text, DrinkAndDineResponse.class);
                    setData(drinkAndDineResponse);
                }
            }
        });
        // Each attempt gets an initial timeout of 5000 ms, with Volley's default retry count and
        // backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));
        AppController.getInstance().addToRequestQueue(stringRequest);
    }

    /**
     * A status of "true" in any case renders the response; any other status falls back to the
     * cached response, which only ever holds a good one. Exceptions are logged, not rethrown.
     */
    private void setData(DrinkAndDineResponse drinkAndDineResponse) {
        // The argument must not be null: these log lines run outside the try block, so a null
        // response would throw out of setData instead of being caught.
        Log.i("TAG", "DrinkAndDine: " + drinkAndDineResponse.getStatus());
        Log.i("TAG", "DrinkAndDine: " + drinkAndDineResponse.getImage());
        try {
            if ("true".equalsIgnoreCase(drinkAndDineResponse.getStatus())) {
                // The HTML data goes through fromHtml and back through toHtml, then is wrapped in a
                // body with justified text.
                String htmlContent = "<html><body style=text-align:justify>" + Html.toHtml(Html.fromHtml(drinkAndDineResponse.getData())) + "</body></html>";
                drinkAndDineDescription.setBackgroundColor(getResources().getColor(R.color.background_textview));
                drinkAndDineDescription.getSettings().setJavaScriptEnabled(true);
                drinkAndDineDescription.loadDataWithBaseURL(null, htmlContent, "text/html; charset=utf-8", "UTF-8", null);
                // Clearing first stops a refresh from appending to the slides of an earlier
                // render, such as the cached one drawn before the network reply.
                images.clear();
                for (int i = 0; i < drinkAndDineResponse.getImage().size(); i++) {
                    // Quotes and backslashes are stripped and spaces become %20.
                    String url = drinkAndDineResponse.getImage().get(i).replace("\"", "").replace("\\", "");
                    url = url.replaceAll(" ", "%20");
                    images.add(url);
                }
                // initSlider gets the very list that its click listeners later read through the
                // images field.
                initSlider(getActivity(), sliderDrinkAndDine, images);
            } else {
                // The cache is only written when the status is "true", so the recursive call below
                // takes the first branch and does not recurse again.
                String cachedJson = Singleton.getinstance().getValue(context, Singleton.Keys.DRINKANDDINEDATA.name());
                if (TextUtils.isEmpty(cachedJson)) {
                    Singleton.getinstance().showSnackAlert(getActivity(), null, getResources().getString(R.string.dialog_message_internet_err));
                } else {
                    setData(new Gson().fromJson(cachedJson, DrinkAndDineResponse.class));
                }
            }
        } catch (Exception e) {
            Log.i("TAG", "drinkAndDineImage1111ee: " + e);
            e.printStackTrace();
        }
    }

    /**
     * Shows the logout control only when MEMBERLOGINKEY holds "1". The toolbar views are reached
     * through MainActivityFirst.getInstance(), so that activity must exist when this view is
     * created.
     */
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

    /**
     * Replaces the slides with one per URL. Tapping a slide opens the slideshow at that slide.
     */
    public void initSlider(Activity activity, SliderLayout slider, ArrayList<String> imageUrls) {
        // Removing the old slides first lets setData call this on every refresh without piling up
        // duplicates.
        slider.removeAllSliders();
        for (int i = 0; i < imageUrls.size(); i++) {
            DefaultSliderView defaultSliderView = new DefaultSliderView(activity);
            defaultSliderView.image(imageUrls.get(i))
                    .setScaleType(BaseSliderView.ScaleType.Fit);
            // The index is copied into a final local so the anonymous listener can capture it,
            // which gives each slide its own position.
            final int finalI = i;
            defaultSliderView.setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                @Override
                public void onSliderClick(BaseSliderView baseSliderView) {
                    Bundle bundle = new Bundle();
                    // The listener passes the fragment's images field, not the imageUrls
                    // parameter; when setData makes the call, the two are the same list.
                    bundle.putStringArrayList("images", images);
                    bundle.putInt("position", finalI);
                    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                    // The list and the index travel under "images" and "position", the argument
                    // keys that SlideshowDialogFragment reads; newInstance itself sets no
                    // arguments.
                    SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance();
                    newFragment.setArguments(bundle);
                    newFragment.show(ft, "slideshow");
                }
            });
            // Each slide carries its own URL under "extra" in a bundle of its own.
            defaultSliderView.bundle(new Bundle());
            defaultSliderView.getBundle()
                    .putString("extra", imageUrls.get(i));
            slider.addSlider(defaultSliderView);
        }
        slider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        slider.setCustomAnimation(new DescriptionAnimation());
        // Each slide stays on screen for 4000 ms.
        slider.setDuration(4000);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
