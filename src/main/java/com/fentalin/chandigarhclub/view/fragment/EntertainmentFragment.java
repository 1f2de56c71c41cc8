/*
 * Shows entertainment text in a WebView and images in a slider, loaded from a remote endpoint and
 * cached as JSON text through Singleton. onCreateView picks one of three paths. Online with a
 * cache, it renders the cache and then refreshes quietly. Online with no cache, it fetches while
 * showing progress. Offline, it renders the cache or swaps in the no-connection layout. Both
 * network callbacks end in setData, which renders a response whose status is "true" or falls back
 * to the cache, and then initSlider rebuilds the slides. Tapping a slide opens
 * SlideshowDialogFragment at that slide's position.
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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.fentalin.chandigarhclub.R;
import com.fentalin.chandigarhclub.Utils.AppController;
import com.fentalin.chandigarhclub.Utils.Singleton;
import com.fentalin.chandigarhclub.interfaces.OnBackPressedListener;
import com.fentalin.chandigarhclub.model.entertainment.EntertainmentResponse;
import com.fentalin.chandigarhclub.receiver.ConnectivityReceiverNew;
import com.fentalin.chandigarhclub.view.activity.MainActivityFirst;
import com.fentalin.chandigarhclub.view.base.BaseFragment;

import java.util.ArrayList;

/**
 * Shows the entertainment text and image slider. The last good response is cached under
 * ENTERTAINMENTDATA, so the screen can render offline and refresh when online.
 */
public class EntertainmentFragment extends BaseFragment implements OnBackPressedListener {

    /**
     * Filled by ButterKnife in onCreateView and set to null by unbind in onDestroyView.
     */
    @BindView(R.id.slider_entertainment)
    SliderLayout sliderEntertainment;
    /**
     * Kept from ButterKnife.bind so onDestroyView can release the bound views.
     */
    Unbinder unbinder;
    /**
     * Cleaned image URLs shared by the slider and the slideshow dialog, so setData clears it
     * before refilling.
     */
    ArrayList<String> images;

    @BindView(R.id.entertainmentDescription)
    WebView entertainmentDescription;

    @BindView(R.id.entertainmentDataLayout)
    LinearLayout entertainmentDataLayout;

    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
    /**
     * Saved in onAttach and used for every Singleton cache read and write, including those in the
     * network callbacks.
     */
    Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_entertainment_fragment, container, false);
        // Binding must come before setData, because setData writes to the bound views.
        unbinder = ButterKnife.bind(this, view);
        setToolbar();

        // Created before any setData call, since setData calls clear() on this list.
        images = new ArrayList<>();
        if (ConnectivityReceiverNew.isConnected()) {
            String plain_text = Singleton.getinstance().getValue(context, Singleton.Keys.ENTERTAINMENTDATA.name());
            if (TextUtils.isEmpty(plain_text)) {
                // With nothing to show yet, the request runs with the progress indicator visible.
                jsonEntertainment(true);
            } else {
                Gson gson = new Gson();
                EntertainmentResponse response = gson.fromJson(plain_text, EntertainmentResponse.class);
                // The cached copy is drawn at once, and the silent refresh that follows redraws
                // the screen when the reply arrives.
                setData(response);

                jsonEntertainment(false);
            }
        } else {
            // Offline, the snackbar appears whether or not a cached copy exists.
            showSnackAlert(sliderEntertainment, getResources().getString(R.string.dialog_message_no_internet));

            String plain_text = Singleton.getinstance().getValue(context, Singleton.Keys.ENTERTAINMENTDATA.name());

            Log.i("TAG", "onCreateView: " + plain_text);

            if (TextUtils.isEmpty(plain_text)) {
                // With no network and no cache, the data layout is hidden and the no-connection
                // layout is shown instead.
                entertainmentDataLayout.setVisibility(View.GONE);
                noIntenetConnectedLayout.setVisibility(View.VISIBLE);

            } else {
                Gson gson = new Gson();
                EntertainmentResponse response = gson.fromJson(plain_text, EntertainmentResponse.class);
                setData(response);
            }
        }
        return view;
    }

    private void setToolbar() {
        // A stored member-login value of "1" shows the logout button; any other value hides it.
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
        // Back navigation swaps in a new FacilitiesFragment with replace and adds nothing to the
        // back stack.
        FacilitiesFragment facilitiesFragment = new FacilitiesFragment();
        getActivity()
                .getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container_main, facilitiesFragment)
                .commit();

    }

    /**
     * show only controls the progress indicator. A response whose status is "true" replaces the
     * cache, and every response re-renders the screen.
     */
    void jsonEntertainment(boolean show) {
        if (show)
            showProgress();

        Log.d("abouturl", "https://admin.example/web/entertainment.php");

        StringRequest stringRequest = new StringRequest("https://admin.example/web/entertainment.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String mresponse) {
                        Log.e("res", mresponse);
                        // The body is read as HTML and trimmed to plain text, and that text is
                        // what gets parsed as JSON and cached.
                        String plain_text = Html.fromHtml(mresponse).toString().trim();
                        Log.e("plain_text", plain_text);
                        EntertainmentResponse response = Singleton.getinstance().fromJson(plain_text, EntertainmentResponse.class);
                        // An empty or unparsable body counts as a status that is not "true", so
                        // setData falls back to the cache. Only a "true" response is cached.
                        if (response == null)
                            response = new EntertainmentResponse();
                        if ("true".equalsIgnoreCase(response.getStatus()))
                            Singleton.getinstance().saveValue(context, Singleton.Keys.ENTERTAINMENTDATA.name(), plain_text);
                        // The cache is written before this check, so a reply that arrives after
                        // the fragment has left still updates it. Only the view work is skipped,
                        // including hideProgress.
                        if (!isAdded()) return;
                        setData(response);

                        hideProgress();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (!isAdded()) return;
                        hideProgress();

                        // On a failed request, a cached copy is rendered if there is one;
                        // otherwise an error snackbar is shown.
                        String plain_text = Singleton.getinstance().getValue(context, Singleton.Keys.ENTERTAINMENTDATA.name());
                        Log.e("plain", plain_text);
                        if (TextUtils.isEmpty(plain_text))
                            showSnackAlert(sliderEntertainment, getResources().getString(R.string.dialog_message_internet_err));
                        else {
                            Gson gson = new Gson();
                            EntertainmentResponse response = gson.fromJson(plain_text, EntertainmentResponse.class);
                            setData(response);
                        }
                    }
                });
        // Each attempt times out after 5000 ms, and Volley's default retry count and backoff
        // multiplier apply.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(stringRequest);
    }


    private void setData(EntertainmentResponse response) {


        Log.i("TAG", "DrinkAndDine: " + response.getStatus());
        Log.i("TAG", "DrinkAndDine: " + response.getImage());

        // Everything below runs inside this try, so a failure such as an empty image list or views
        // already unbound is logged and swallowed.
        try {
            Log.e("mresponse", response.toString());

            if ("true".equalsIgnoreCase(response.getStatus())) {

                // The data field is parsed as HTML and written back out with Html.toHtml, then
                // wrapped in a page whose body text is justified.
                String webText = "<html><body style=text-align:justify>"
                        + Html.toHtml(Html.fromHtml(response.getData()))
                        + "</body></html>";

                entertainmentDescription.setBackgroundColor(getResources().getColor(R.color.background_textview));
                entertainmentDescription.getSettings().setJavaScriptEnabled(true);
                entertainmentDescription.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
                // A null base URL means relative links in the text resolve against nothing.
                entertainmentDescription.loadDataWithBaseURL(null, webText, "text/html; charset=utf-8", "UTF-8", null);

                // Clearing first stops a second render (cache, then refresh) from adding the same
                // images again.
                images.clear();
                for (int i = 0; i < response.getImage().size(); i++) {
                    Log.i("TAG", "drinkAndDineImage1111: " + response.getImage().get(i));
                    // Quotes and backslashes are removed and spaces become %20. For example, \"img
                    // one.jpg\" becomes img%20one.jpg.
                    String image = response.getImage().get(i).replace("\"", "");
                    image = image.replace("\\", "");
                    image = image.replaceAll(" ", "%20");
                    images.add(image);
                }

                initSlider(getActivity(), sliderEntertainment, images);
            } else {
                // A status other than "true" drops to the cached copy, or to an error snackbar
                // when no cache exists.
                String plain_text = Singleton.getinstance().getValue(context, Singleton.Keys.ENTERTAINMENTDATA.name());
                if (TextUtils.isEmpty(plain_text))
                    showSnackAlert(sliderEntertainment, getResources().getString(R.string.dialog_message_internet_err));
                else {
                    Gson gson = new Gson();
                    EntertainmentResponse cachedResponse = gson.fromJson(plain_text, EntertainmentResponse.class);
                    // only fall back to a cached response that can be shown, so this does not recurse endlessly
                    if ("true".equalsIgnoreCase(cachedResponse.getStatus()))
                        setData(cachedResponse);
                    else
                        showSnackAlert(sliderEntertainment, getResources().getString(R.string.dialog_message_internet_err));
                }
            }
        } catch (Exception e) {
            Log.i("TAG", "drinkAndDineImage1111ee: " + e);
            e.printStackTrace();
        }
    }

    /**
     * Replaces the slides of the slider parameter with one per image. images.get(0) throws on an
     * empty list, and when this is called from setData that exception is caught and logged there.
     */
    public void initSlider(Activity activity, SliderLayout slider, ArrayList<String> images) {
        SliderLayout mDemoSlider = slider;
        // Old slides are removed first, so each render replaces the slider's contents instead of
        // adding to them.
        mDemoSlider.removeAllSliders();
        Log.i("TAG", "drinkAndDineImage1111222222: " + images.get(0));
        for (int i = 0; i < images.size(); i++) {
            Log.i("TAG", "initSlider: " + images.get(0));

            DefaultSliderView defaultSliderView = new DefaultSliderView(activity);

            defaultSliderView
                    .image(images.get(i))
                    .setScaleType(BaseSliderView.ScaleType.Fit);
            // Each click listener keeps its own index, so it opens the slideshow at the slide that
            // was tapped.
            final int finalI = i;
            defaultSliderView.setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                @Override
                public void onSliderClick(BaseSliderView slider) {
                    Log.d("ContentValues", "onSliderClick: hellooooo");
                    Bundle bundle = new Bundle();
                    // This passes the fragment's images field, not the parameter. From setData,
                    // both are the same list.
                    bundle.putStringArrayList("images", EntertainmentFragment.this.images);
                    bundle.putInt("position", finalI);

                    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                    SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance();
                    newFragment.setArguments(bundle);
                    newFragment.show(ft, "slideshow");

                }
            });

            //add your extra information
            defaultSliderView.bundle(new Bundle());
            // Each slide's extra bundle holds its own image URL under the key "extra".
            defaultSliderView.getBundle().putString("extra", images.get(i));
            mDemoSlider.addSlider(defaultSliderView);
        }
        // Indicator at bottom centre, description animation, and 4000 ms per slide.
        mDemoSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        mDemoSlider.setCustomAnimation(new DescriptionAnimation());
        mDemoSlider.setDuration(4000);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound view fields are null, so any later code that touches them
        // inside setData lands in its catch.
        unbinder.unbind();
    }

    /**
     * The v argument is not used; the snackbar is attached to the activity's content view, with a
     * red background and white text.
     */
    private void showSnackAlert(View v, String message) {
        Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT);
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(Color.RED);
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbar.show();
    }

}
