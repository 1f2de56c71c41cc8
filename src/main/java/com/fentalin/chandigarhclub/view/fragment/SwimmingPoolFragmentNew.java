/*
 * Shows the swimming-pool screen: an image slider and a WebView holding an HTML description, both
 * taken from a DrinkAndDineResponse. onCreateView picks between the JSON cached under SWIMMINGDATA
 * and a network fetch in the same way as the sports screen. setData also chooses what to show: a
 * response with status "true" is drawn, and any other response falls back to the cached copy if
 * that copy is itself "true", or else to an error snackbar. The images list is created once and
 * refilled by each setData call, and the slider's click handler reads it from there.
 */
package com.fentalin.chandigarhclub.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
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
import com.fentalin.chandigarhclub.Utils.Iconstant;
import com.fentalin.chandigarhclub.Utils.Singleton;
import com.fentalin.chandigarhclub.interfaces.OnBackPressedListener;
import com.fentalin.chandigarhclub.model.drinkanddine.DrinkAndDineResponse;
import com.fentalin.chandigarhclub.receiver.ConnectivityReceiverNew;
import com.fentalin.chandigarhclub.view.activity.MainActivityFirst;
import com.fentalin.chandigarhclub.view.base.BaseFragment;

import java.util.ArrayList;

public class SwimmingPoolFragmentNew extends BaseFragment implements OnBackPressedListener, Iconstant {
    Unbinder unbinder;
    @BindView(R.id.slider_swimming_pool)
    SliderLayout sliderSwimmingPool;
    @BindView(R.id.swimmingpoolDescription)
    WebView swimmingpoolDescription;
    /**
     * Keeps the inflated root that onCreateView returns.
     */
    View view;
    @BindView(R.id.swimmingPoolDataLayout)
    LinearLayout swimmingPoolDataLayout;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
    Context context;
    /**
     * Created once in onCreateView and cleared and refilled by setData, so the slider click
     * handler always reads the same list object.
     */
    public ArrayList<String> images;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.layout_swimmingpool_new_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        setToolbar();
        // Must exist before the setData calls below, which clear and fill it.
        images = new ArrayList<>();
        // When online with a cache, the cached copy is drawn first and then refreshed without a
        // loader; with an empty cache the fetch shows the loader.
        if (ConnectivityReceiverNew.isConnected()) {
            String myResponse = Singleton.getinstance().getValue(context, Singleton.Keys.SWIMMINGDATA.name());
            if (TextUtils.isEmpty(myResponse)) {
                jsonSwimmingPool(true);
            } else {
                DrinkAndDineResponse drinkAndDineResponse = new Gson().fromJson(myResponse, DrinkAndDineResponse.class);
                setData(drinkAndDineResponse);
                jsonSwimmingPool(false);
            }
        } else {
            showSnackAlert(sliderSwimmingPool, getResources().getString(R.string.dialog_message_no_internet));
            String myResponse = Singleton.getinstance().getValue(context, Singleton.Keys.SWIMMINGDATA.name());
            Log.i("TAG", "onCreateView: "+myResponse);
            // When offline with nothing cached, the no-internet layout takes the place of the data
            // layout.
            if (TextUtils.isEmpty(myResponse)) {
                swimmingPoolDataLayout.setVisibility(View.GONE);
                noIntenetConnectedLayout.setVisibility(View.VISIBLE);
            } else {
                DrinkAndDineResponse drinkAndDineResponse = new Gson().fromJson(myResponse, DrinkAndDineResponse.class);
                setData(drinkAndDineResponse);}
        }
        return view;
    }

    @Override
    public void onBackPressed() {
        FacilitiesFragment facilitiesFragment = new FacilitiesFragment();
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container_main, facilitiesFragment)
                .commit();
    }

    void jsonSwimmingPool(final boolean showLoader) {
        // The loader is shown only on a first load that has no cached data to display.
        if (showLoader)
            showProgress();
        String url = "https://appadmin.example/web/swimmimg_pool_temp.php";
        Log.d("abouturl", url);
        StringRequest stringRequest = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Log.e("res", response);
                Spanned spanned = Html.fromHtml(response);
                String plainText = spanned.toString().trim();
                Log.e("plain_text", plainText);
                DrinkAndDineResponse drinkAndDineResponse = Singleton.getinstance().fromJson(plainText, DrinkAndDineResponse.class);
                // An empty or unparsable body counts as a status that is not "true", so setData
                // falls back to the cache. Only a "true" response is cached, so that fallback
                // never reads back a failed one.
                if (drinkAndDineResponse == null)
                    drinkAndDineResponse = new DrinkAndDineResponse();
                // The reply is cached before the isAdded check, so a good reply is stored even if
                // the screen has already been left.
                if ("true".equalsIgnoreCase(drinkAndDineResponse.getStatus()))
                    Singleton.getinstance().saveValue(context, Singleton.Keys.SWIMMINGDATA.name(), plainText);
                if (!isAdded()) return;
                // setData runs even when the status is not "true", because it handles the fallback
                // to the cache itself.
                setData(drinkAndDineResponse);
                hideProgress();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (!isAdded()) return;
                hideProgress();
                // The error path reads the cache the same way the else branch of setData does.
                String plain_text = Singleton.getinstance().getValue(context, Singleton.Keys.SWIMMINGDATA.name());
                Log.e("plain",plain_text);
                if (TextUtils.isEmpty(plain_text)){
                    showSnackAlert(sliderSwimmingPool, getResources().getString(R.string.dialog_message_internet_err));
                }else {
                    // This cached copy goes through setData, which checks its status again before
                    // drawing it.
                    DrinkAndDineResponse drinkAndDineResponse = new Gson().fromJson(plain_text, DrinkAndDineResponse.class);
                    setData(drinkAndDineResponse);
                }

            }
        });
        // Each attempt times out after 5000 ms; the retry count and backoff multiplier are
        // Volley's defaults.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));
        AppController.getInstance().addToRequestQueue(stringRequest);
    }

    private void setData(DrinkAndDineResponse drinkAndDineResponse) {
        // Both log calls run before the try, so a null response throws here rather than inside the
        // guarded block.
        Log.i("TAG", "DrinkAndDine: " + drinkAndDineResponse.getStatus());
        Log.i("TAG", "DrinkAndDine: " + drinkAndDineResponse.getImage());
        // A null image list, or resources requested while detached, is logged here instead of
        // ending the app.
        try {
            Log.e("mresponse",drinkAndDineResponse.toString());
            if ("true".equalsIgnoreCase(drinkAndDineResponse.getStatus())) {
                // Running the markup through Html.fromHtml and back through Html.toHtml rewrites
                // it as the HTML that the Android spans produce. It is then wrapped in a page body
                // with justified text.
                String htmlContent = "<html><body style=text-align:justify>" + Html.toHtml(Html.fromHtml(drinkAndDineResponse.getData())) + "</body></html>";
                swimmingpoolDescription.setBackgroundColor(getResources().getColor(R.color.background_textview));
                swimmingpoolDescription.getSettings().setJavaScriptEnabled(true);
                // With a null base URL, the page is loaded from the string alone, as UTF-8 HTML.
                swimmingpoolDescription.loadDataWithBaseURL(null, htmlContent, "text/html; charset=utf-8", "UTF-8", null);
                // Clears the shared list in place instead of replacing it, so the click handler
                // keeps the same list object.
                images.clear();
                for (int i = 0; i < drinkAndDineResponse.getImage().size(); i++) {
                    Log.i("TAG", "drinkAndDineImage1111: " + drinkAndDineResponse.getImage().get(i));
                    // Removes double quotes and backslashes, then encodes spaces; for example,
                    // "a\/b c.jpg" with its quotes becomes a/b%20c.jpg.
                    String url = drinkAndDineResponse.getImage().get(i).replace("\"", "").replace("\\", "");
                    url = url.replaceAll(" ", "%20");
                    images.add(url);
                }
                initSlider(getActivity(), sliderSwimmingPool, images);
            } else {
                // Falls back to the last cached reply when this one's status is not "true".
                String myResponse = Singleton.getinstance().getValue(context, Singleton.Keys.SWIMMINGDATA.name());
                if (TextUtils.isEmpty(myResponse)) {
                    showSnackAlert(sliderSwimmingPool, getResources().getString(R.string.dialog_message_internet_err));
                } else {
                    DrinkAndDineResponse cachedResponse = new Gson().fromJson(myResponse, DrinkAndDineResponse.class);
                    // Only a cached response that is itself valid is reused
                    if (cachedResponse.getStatus().equalsIgnoreCase("true")) {
                        // This recursion ends after one step: the cached copy's status is "true",
                        // so the call takes the first branch.
                        setData(cachedResponse);
                    } else {
                        showSnackAlert(sliderSwimmingPool, getResources().getString(R.string.dialog_message_internet_err));
                    }
                }
            }
        } catch (Exception e) {
            // Any exception in the block, such as a list index error from initSlider, ends up
            // logged here.
            Log.i("TAG", "drinkAndDineImage1111ee: " + e);
            e.printStackTrace();
        }
    }

    private void setToolbar() {
        // Only a stored value of exactly "1" shows the logout action.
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
     * Replaces all slides with one DefaultSliderView per URL in order. Tapping slide i opens the
     * slideshow at position i over the images field.
     */
    public void initSlider(Activity activity, SliderLayout mDemoSlider, ArrayList<String> url_maps) {
        mDemoSlider.removeAllSliders();
        // This reads element 0 before the loop, so an empty list throws here; when setData is the
        // caller, its try block catches that.
        Log.i("TAG", "drinkAndDineImage1111222222: " + url_maps.get(0));
        for (int i = 0; i < url_maps.size(); i++) {
            Log.i("TAG", "initSlider: " + url_maps.get(0));
            DefaultSliderView defaultSliderView = new DefaultSliderView(activity);
            defaultSliderView.image(url_maps.get(i))
                    .setScaleType(BaseSliderView.ScaleType.Fit);
            // The listener captures a final copy of the index for the position it passes on.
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

            // Each slide carries its URL under the key "extra".
            defaultSliderView.bundle(new Bundle());
            defaultSliderView.getBundle()
                    .putString("extra", url_maps.get(i));
            mDemoSlider.addSlider(defaultSliderView);
        }
        mDemoSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        mDemoSlider.setCustomAnimation(new DescriptionAnimation());
        // Slides advance every 4000 ms; no code in this class starts or stops auto-cycle.
        mDemoSlider.setDuration(4000);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; WebView and slider calls made after this point fail inside
        // setData's try block.
        unbinder.unbind();
    }

    private void showSnackAlert(View view, String message) {
        // The bar is always anchored to the activity's content view, whatever view is passed in,
        // and is drawn red with white text.
        final Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT);
        ViewGroup contentLay = (ViewGroup) snackbar.getView();
        contentLay.setBackgroundColor(Color.RED);
        TextView tv = contentLay.findViewById(R.id.snackbar_text);
        tv.setTextColor(Color.WHITE);
        snackbar.show();
    }
}
