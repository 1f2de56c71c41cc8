/*
 * Shows a facilities page: a description in a WebView and an image slider, loaded from a remote
 * endpoint or, when offline, from a cached copy. onCreateView binds the views, adjusts the shared
 * toolbar of MainActivityFirst, then either starts jsonAboutFacilities or reads the cached text
 * stored under the ABOUTFACILITIES key. The network path and the offline path both end in setData,
 * which builds the HTML body and fills the images list that initSlider turns into slides. Tapping
 * a slide opens SlideshowDialogFragment at that slide's index, and the back key replaces this
 * fragment with AboutUsFragment.
 */
package com.fentalin.chandigarhclub.view.fragment;

import android.app.Activity;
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
import com.fentalin.chandigarhclub.model.aboutfaciliies.KnowMoreAboutFacilitiesResponse;
import com.fentalin.chandigarhclub.receiver.ConnectivityReceiverNew;
import com.fentalin.chandigarhclub.view.activity.MainActivityFirst;
import com.fentalin.chandigarhclub.view.base.BaseFragment;

import java.util.ArrayList;

public class KnowMoreAboutFacilitiesFragment extends BaseFragment implements OnBackPressedListener {
    @BindView(R.id.slider_about_facilities)
    SliderLayout sliderAboutFacilities;
    /**
     * Holds the view bindings made in onCreateView; onDestroyView releases them so the bound view
     * fields do not outlive the view.
     */
    Unbinder unbinder;

    @BindView(R.id.aboutFacilitiesDescription)
     WebView aboutFacilitiesDescription;
    @BindView(R.id.facilitiesDataLayout)
    LinearLayout facilitiesDataLayout;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
    /**
     * Cleaned slide URLs collected by setData and read by initSlider; the same list goes into the
     * slideshow dialog's arguments, so its order is the slide order.
     */
    ArrayList<String> images;


    public KnowMoreAboutFacilitiesFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.layout_about_facilities, container, false);
        // Binding has to happen before any bound field is touched, since the offline branch below
        // and setData use these views directly.
        unbinder = ButterKnife.bind(this, view);
        setToolbar();


        // A fresh list is made for each new view, so a recreated view starts with no slides.
        images = new ArrayList<>();

        if (ConnectivityReceiverNew.isConnected()) {
            jsonAboutFacilities(true);
        } else {
            showSnackAlert(sliderAboutFacilities, getResources().getString(R.string.dialog_message_no_internet));
            // This cache is written only by jsonAboutFacilities, and only for a response whose
            // status is "true".
            String response = Singleton.getinstance().getValue(getActivity(), Singleton.Keys.ABOUTFACILITIES.name());

            Log.i("TAG", "onCreateView: " + response);

            // With nothing cached there is nothing to render, so the content layout is swapped for
            // the no-internet layout.
            if (TextUtils.isEmpty(response)) {
                facilitiesDataLayout.setVisibility(View.GONE);
                noIntenetConnectedLayout.setVisibility(View.VISIBLE);
            } else {
                // The cached text is parsed with Gson directly; setData still decides by its
                // status whether to render it.
                setData(new Gson().fromJson(response, KnowMoreAboutFacilitiesResponse.class));
            }
        }

        return view;

    }

    /**
     * The logout control is shown only when the stored MEMBERLOGINKEY value equals "1"; any other
     * value hides it. The other toolbar items are set the same way on every call.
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

    @Override
    public void onBackPressed() {
        AboutUsFragment aboutUsFragment = new AboutUsFragment();
        // The facilities screen is replaced outright rather than popped, so AboutUsFragment
        // becomes the visible content in the same container.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, aboutUsFragment).commit();
    }

    /**
     * A response whose status is "true" is cached and rendered; any other, empty or unparsable one
     * falls back to the cache in setData. On a network error the last cached text is rendered if
     * there is any, otherwise an error snackbar is shown.
     */
    void jsonAboutFacilities(final boolean showLoader) {
        // The progress indicator stays up until one of the two listeners below hides it.
        showProgress();

        String url = "https://api.example/web/facility.php";
        Log.d("abouturl", url);
        StringRequest stringRequest = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("res", response);
                // Html.fromHtml turns entities and markup in the body into plain text before
                // parsing, so a body such as &quot;status&quot; reaches the JSON parser as
                // "status"; trim drops surrounding whitespace.
                String plain_text = Html.fromHtml(response).toString().trim();
                Log.e("plain_text", plain_text);

                KnowMoreAboutFacilitiesResponse knowMoreAboutFacilitiesResponse = Singleton.getinstance().fromJson(plain_text, KnowMoreAboutFacilitiesResponse.class);
                // An empty or unparsable body counts as a status that is not "true". Only a "true"
                // response is cached, so later offline loads parse a good copy.
                if (knowMoreAboutFacilitiesResponse == null)
                    knowMoreAboutFacilitiesResponse = new KnowMoreAboutFacilitiesResponse();
                // The reply can arrive after the fragment has left its activity, when getActivity
                // would be null, so nothing is saved or rendered then.
                if (!isAdded()) return;
                if ("true".equalsIgnoreCase(knowMoreAboutFacilitiesResponse.getStatus()))
                    Singleton.getinstance().saveValue(getActivity(), Singleton.Keys.ABOUTFACILITIES.name(), plain_text);

                setData(knowMoreAboutFacilitiesResponse);

                hideProgress();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Same guard as in the success listener; after it, the cached text stands in for
                // the failed request.
                if (!isAdded()) return;
                hideProgress();
                String plain_text = Singleton.getinstance().getValue(getActivity(), Singleton.Keys.ABOUTFACILITIES.name());
                Log.e("plain", plain_text);
                if (TextUtils.isEmpty(plain_text)) {
                    showSnackAlert(sliderAboutFacilities, getResources().getString(R.string.dialog_message_internet_err));
                } else {
                    KnowMoreAboutFacilitiesResponse knowMoreAboutFacilitiesResponse = new Gson().fromJson(plain_text, KnowMoreAboutFacilitiesResponse.class);
                    setData(knowMoreAboutFacilitiesResponse);
                }
            }
        });
        // 5000 ms timeout, one retry and a backoff multiplier of 1, so Volley doubles the timeout
        // for the retry: 5000 ms for the first attempt, 10000 ms for the second, about 15 s before
        // onErrorResponse runs.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                1,
                1f));
        // Adding request to volley request queue
        AppController.getInstance().addToRequestQueue(stringRequest);
    }

    /**
     * Renders only when status equals "true", ignoring case, and otherwise falls back to the
     * cache, as does a null status. Any exception, such as a null image list, is caught and logged
     * and leaves the views unchanged.
     */
    private void setData(KnowMoreAboutFacilitiesResponse knowMoreAboutFacilitiesResponse) {
        Log.i("TAG", "DrinkAndDine: " + knowMoreAboutFacilitiesResponse.getStatus());
        Log.i("TAG", "DrinkAndDine: " + knowMoreAboutFacilitiesResponse.getImage());

        try {
            Log.e("mresponse", knowMoreAboutFacilitiesResponse.toString());

            if ("true".equalsIgnoreCase(knowMoreAboutFacilitiesResponse.getStatus())) {
                // The data is parsed as HTML and written back out by Html.toHtml, which normalizes
                // it into Android's own markup; the wrapping body justifies the text.
                String webviewData="<html><body style=text-align:justify>" + Html.toHtml(Html.fromHtml(knowMoreAboutFacilitiesResponse.getData()))+"</body></html>";
                aboutFacilitiesDescription.setBackgroundColor(getResources().getColor(R.color.background_textview));
                aboutFacilitiesDescription.getSettings().setJavaScriptEnabled(true);
                // With a null base URL and null history URL the page is loaded as inline data; the
                // charset in the MIME type and the encoding argument both say UTF-8.
                aboutFacilitiesDescription.loadDataWithBaseURL(null,webviewData,
                        "text/html; charset=utf-8", "UTF-8",null);

                // Each URL is cleaned before use: quotes and backslashes are removed and spaces
                // become %20. For example, "\"img/pool 1.jpg\"" becomes img/pool%201.jpg.
                for (int i = 0; i < knowMoreAboutFacilitiesResponse.getImage().size(); i++) {
                    Log.i("TAG", "drinkAndDineImage1111: " + knowMoreAboutFacilitiesResponse.getImage().get(i));
                    String slider_image = knowMoreAboutFacilitiesResponse.getImage().get(i);
                    slider_image = slider_image.replace("\"", "");
                    slider_image = slider_image.replace("\\", "");
                    slider_image = slider_image.replaceAll(" ", "%20");
                    images.add(slider_image);
                }

                // The slider is built only after every image has been cleaned and added, so each
                // slide index matches its position in images.
                initSlider(getActivity(), sliderAboutFacilities, images);

            } else {
                // The cache holds only a response whose status was "true". The status check below
                // still allows at most one recursive call.
                String response = Singleton.getinstance().getValue(getActivity(), Singleton.Keys.ABOUTFACILITIES.name());

                if (TextUtils.isEmpty(response)) {
                    showSnackAlert(sliderAboutFacilities, getResources().getString(R.string.dialog_message_internet_err));
                } else {
                    KnowMoreAboutFacilitiesResponse cachedResponse = new Gson().fromJson(response, KnowMoreAboutFacilitiesResponse.class);
                    // Only fall back to a cached response that is itself usable, to avoid endless recursion
                    if (cachedResponse != null && "true".equalsIgnoreCase(cachedResponse.getStatus())) {
                        setData(cachedResponse);
                    } else {
                        showSnackAlert(sliderAboutFacilities, getResources().getString(R.string.dialog_message_internet_err));
                    }
                }
            }
        } catch (Exception e) {
            Log.i("TAG", "drinkAndDineImage1111ee: " + e);
            e.printStackTrace();
        }
    }

    /**
     * Builds one slide per URL, scaled to fit, each with a click listener that knows its own
     * index, then sets the indicator position, the description animation and a 4000 ms cycle.
     */
    public void initSlider(final Activity activity, final SliderLayout slider, final ArrayList<String> images) {
        Log.i("TAG", "drinkAndDineImage1111222222: " + images.get(0));
        for (int i = 0; i < images.size(); i++) {
            Log.i("TAG", "initSlider: " + images.get(0));
            DefaultSliderView defaultSliderView = new DefaultSliderView(activity);
            defaultSliderView
                    .image(images.get(i))
                    .setScaleType(BaseSliderView.ScaleType.Fit);
            // The loop counter cannot be captured by the anonymous listener, so each pass copies
            // it into a final local.
            final int finalI = i;
            defaultSliderView.setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                @Override
                public void onSliderClick(BaseSliderView slider) {
                    Log.d("ContentValues", "onSliderClick: hellooooo");
                    Bundle bundle = new Bundle();
                    // The dialog gets the fragment's own list; in the call from setData this is
                    // the same list passed in as images.
                    bundle.putStringArrayList("images", KnowMoreAboutFacilitiesFragment.this.images);
                    bundle.putInt("position", finalI);

                    FragmentTransaction fragmentTransaction =
                            getActivity().getSupportFragmentManager().beginTransaction();
                    SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance();
                    newFragment.setArguments(bundle);
                    newFragment.show(fragmentTransaction, "slideshow");
                }
            });

            //add your extra information
            defaultSliderView.bundle(new Bundle());
            // The slide's bundle carries its URL under the key "extra".
            defaultSliderView.getBundle()
                    .putString("extra", images.get(i));

            slider.addSlider(defaultSliderView);
        }
        slider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        slider.setCustomAnimation(new DescriptionAnimation());
        slider.setDuration(4000);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, so any late callback must not touch them.
        unbinder.unbind();
    }

    /**
     * The snackbar is attached to the activity's content view, shown briefly with a red background
     * and white text.
     */
    private void showSnackAlert(View view, String message) {
        Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT);
        ViewGroup group = (ViewGroup) snackbar.getView();
        group.setBackgroundColor(Color.RED);
        TextView snackTextView = group.findViewById(R.id.snackbar_text);
        snackTextView.setTextColor(Color.WHITE);
        snackbar.show();
    }
}
