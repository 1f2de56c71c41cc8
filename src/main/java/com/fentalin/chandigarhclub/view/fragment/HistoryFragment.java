/*
 * Shows a club history screen: an HTML description in a WebView above an image slider, both built
 * from one JSON reply that is also cached under the HISTORYADATA key. onCreateView picks the path.
 * Online with no cache, it requests with a loader. Online with a cache, it renders the cache at
 * once and then refreshes quietly. Offline, it renders the cache or swaps in the no-internet
 * layout. jsonHistory renders replies, and its error path falls back to the cache. setData builds
 * the cleaned image list that initSlider turns into tappable slides.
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

public class HistoryFragment extends BaseFragment implements OnBackPressedListener
{
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
    @BindView(R.id.slider_history)
    SliderLayout sliderHistory;
    @BindView(R.id.historyDescription)
    WebView historyDescription;
    @BindView(R.id.historyDataLayout)
    LinearLayout historyDataLayout;
    /**
     * Set in onAttach and used for every cache read and write, including those inside the network
     * callbacks.
     */
    Context context;
    Unbinder unbinder;
    /**
     * Holds the cleaned slide URLs. setData rebuilds it, and the slide click listeners read this
     * field at tap time, so a tap passes the latest list.
     */
    ArrayList<String> images;

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        this.context = context;
    }

    public HistoryFragment()
    {
        // Required empty public constructor
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.layout_history_fragment, container, false);
        // Binding must come before any use of the four view fields below; the returned Unbinder is
        // kept so onDestroyView can release them.
        unbinder = ButterKnife.bind(this, rootView);
        setToolbar();
        // Created before any setData call, because setData clears and refills it.
        images=new ArrayList<>();
        if (ConnectivityReceiverNew.isConnected())
        {
            String plain_text= Singleton.getinstance().getValue(context, Singleton.Keys.HISTORYADATA.name());
            if (TextUtils.isEmpty(plain_text))
            {
                // Nothing cached to show yet, so the loader stays up until a reply or an error
                // arrives.
                jsonHistory(true);
            }
            else
            {
                Gson gson = new Gson();

                EntertainmentResponse mResponseObject = gson.fromJson(plain_text, EntertainmentResponse.class);
                // The cached copy is drawn first so the screen is not empty. The refresh runs
                // without a loader, and a good reply then redraws the screen and rewrites the
                // cache.
                setData(mResponseObject);
                jsonHistory(false);
            }
        } else
        {
            // if network not connected, load cached data
            showSnackAlert(sliderHistory,getResources().getString(R.string.dialog_message_no_internet));

            String plain_text=Singleton.getinstance().getValue(context, Singleton.Keys.HISTORYADATA.name());
            Log.i("TAG", "onCreateView: "+plain_text);
            if (TextUtils.isEmpty(plain_text))
            {
                // Offline with no cached copy there is nothing to render, so the data layout is
                // hidden in favour of the no-internet layout.
                historyDataLayout.setVisibility(View.GONE);
                noIntenetConnectedLayout.setVisibility(View.VISIBLE);
            }
            else
                {
                Gson gson = new Gson();
                EntertainmentResponse mResponseObject = gson.fromJson(plain_text, EntertainmentResponse.class);
                setData(mResponseObject);
            }

        }

        return rootView;
    }
    private void setToolbar()
    {
        // A stored value of "1" under the member-login key shows the activity's logout control;
        // any other value hides it. The remaining toolbar items are set the same way on every
        // call.
        if( Singleton.getinstance().getValue(getContext(),Singleton.Keys.MEMBERLOGINKEY.name()).equals("1"))
        {
            MainActivityFirst.getInstance().logout.setVisibility(View.VISIBLE);
        }
        else
        {
            MainActivityFirst.getInstance().logout.setVisibility(View.GONE);
        }
        MainActivityFirst.getInstance().memberLoginImage.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().title.setVisibility(View.GONE);
        MainActivityFirst.getInstance().notificationList.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().calender.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed()
    {

        AboutClubFragment aboutClubFragment = new AboutClubFragment();
        // Back replaces this screen with the about-club screen in the main container instead of
        // popping a back stack entry.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, aboutClubFragment).commit();
    }

    //Api calling
    void  jsonHistory(final boolean showLoader){
        // showLoader is false when a cached copy is already on screen, so a quiet refresh does not
        // cover it with progress UI.
        if (showLoader){
            showProgress();
        }

        String url= "https://clubadmin.example/web/history_club.php";
        Log.d("abouturl",url);
        StringRequest stringRequest = new StringRequest(url, new Response.Listener<String>() {

            public void onResponse(String response) {
                Log.e("res",response);
                // Html.fromHtml turns the body into plain text, dropping any markup and decoding
                // entities, and trim removes outer whitespace. This same text is what gets cached,
                // so later cache reads parse exactly what was parsed here.
                String  plain_text = Html.fromHtml(response).toString().trim();
                Log.e("plain_text",plain_text);
                EntertainmentResponse mResponseObject = Singleton.getinstance().fromJson(plain_text, EntertainmentResponse.class);
                // An empty or non-JSON body is handled as a reply without a good status.
                if (mResponseObject == null) mResponseObject = new EntertainmentResponse();
                // Only a good reply replaces the cached copy that setData falls back to.
                if ("true".equalsIgnoreCase(mResponseObject.getStatus())) {
                    Singleton.getinstance().saveValue(context,Singleton.Keys.HISTORYADATA.name(), plain_text);
                }
                // A reply that comes after the user left the screen is not shown.
                if (!isAdded()) return;
                setData(mResponseObject);
                // The loader is hidden only after the views are updated, and only when the
                // fragment is still attached.
                hideProgress();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

                // After the view is destroyed the bound fields are null and getResources needs an
                // attached fragment, so a late error is dropped.
                if (!isAdded()) return;
                hideProgress();
                String  plain_text=Singleton.getinstance().getValue(context,Singleton.Keys.HISTORYADATA.name());
                Log.e("plain",plain_text);
                // No cached copy to fall back on, so a red snackbar reports the error and the
                // screen keeps whatever it already shows.
                if (TextUtils.isEmpty(plain_text)){
                    showSnackAlert(sliderHistory,getResources().getString(R.string.dialog_message_internet_err));
                }
                else {
                    Gson gson = new Gson();
                    EntertainmentResponse mResponseObject  = gson.fromJson(plain_text, EntertainmentResponse.class);
                    setData(mResponseObject);
                }
            }
        });


        // Volley's policy here allows a 5000 ms first attempt and one retry. With multiplier 1.0
        // the timeout grows by 5000 × 1.0, so the retry gets 10000 ms. The error listener can
        // therefore fire after about 15 seconds.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                1,
                1.0f));

        // The request goes on the app-wide Volley queue; Volley delivers both listeners on the
        // main thread, so they may touch views directly.
        AppController.getInstance().addToRequestQueue(stringRequest);
    }

    /**
     * Renders a response whose status is "true"; otherwise, a missing status included, falls back
     * to the cache. Any exception, such as a null image list, is caught and logged, and the views
     * keep what they showed.
     */
    private void setData(EntertainmentResponse mResponseObject)
    {
        Log.i("TAG", "DrinkAndDine: "+mResponseObject.getStatus());
        Log.i("TAG", "DrinkAndDine: "+mResponseObject.getImage());
        try
        {
            Log.e("mresponse",mResponseObject.toString());
            if ("true".equalsIgnoreCase(mResponseObject.getStatus())) {

                // Round-tripping through fromHtml and toHtml normalises the reply's data into
                // HTML, and the body style justifies the text.
                String html ="<html><body style=text-align:justify>"+ Html.toHtml(Html.fromHtml(mResponseObject.getData()))+"</body></html>";
                historyDescription.setBackgroundColor(getResources().getColor(R.color.background_textview));
                historyDescription.getSettings().setJavaScriptEnabled(true);
                historyDescription.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
                String mimeType = "text/html; charset=utf-8";
                String encoding = "UTF-8";
                // A null base URL loads the markup as a standalone page, declared as UTF-8.
                historyDescription.loadDataWithBaseURL(null, html,mimeType, encoding, null);
                // Cleared first so a second render, such as the cache followed by a fresh reply,
                // replaces the slides instead of appending to them.
                images.clear();
                for (int i = 0; i < mResponseObject.getImage().size(); i++) {
                    Log.i("TAG", "drinkAndDineImage1111: "+mResponseObject.getImage().get(i));
                    String imagePath = mResponseObject.getImage().get(i);
                    imagePath = imagePath.trim();
                    // Each path is cleaned for use as a URL. For example, the entry "img\/a b.jpg"
                    // with its quotes is trimmed, loses the quotes, then the backslash, and the
                    // space becomes %20, giving img/a%20b.jpg.
                    images.add(imagePath.replace("\"","").replace("\\","").replaceAll(" ","%20"));
                }

                initSlider(getActivity(),sliderHistory,images);
            } else {
                // A reply without a good status is not drawn; the cached copy is tried instead.
                String  plain_text=Singleton.getinstance().getValue(context,Singleton.Keys.HISTORYADATA.name());
                if (TextUtils.isEmpty(plain_text)){
                    showSnackAlert(sliderHistory,getResources().getString(R.string.dialog_message_internet_err));
                }else {
                    Gson gson = new Gson();
                    EntertainmentResponse cachedResponse  = gson.fromJson(plain_text, EntertainmentResponse.class);
                    // only fall back to the cache when it holds usable data, otherwise this would recurse endlessly
                    if ("true".equalsIgnoreCase(cachedResponse.getStatus())) {
                        setData(cachedResponse);
                    } else {
                        showSnackAlert(sliderHistory,getResources().getString(R.string.dialog_message_internet_err));
                    }
                }
        }
        }
        catch (Exception e)
        {
            Log.i("TAG", "drinkAndDineImage1111ee: "+e);
            e.printStackTrace();
        }

    }
    /**
     * Rebuilds the slider from the given URLs, one DefaultSliderView per entry, each opening a
     * slideshow dialog at its own index when tapped.
     */
    public void initSlider(Activity activity, SliderLayout sliderLayout, ArrayList<String> images){
        SliderLayout mDemoSlider=sliderLayout;
        // Removing the old slides first keeps repeated renders from stacking duplicate slides.
        mDemoSlider.removeAllSliders();
        Log.i("TAG", "drinkAndDineImage1111222222: "+images.get(0));
        for (int i=0;i<images.size();i++){
            Log.i("TAG", "initSlider: "+images.get(0));
            DefaultSliderView defaultSliderView = new DefaultSliderView(activity);
            defaultSliderView
                    .image(images.get(i))
                    .setScaleType(BaseSliderView.ScaleType.Fit);
            // The listener needs an effectively final copy of the loop index; it becomes the
            // dialog's starting position.
            final int finalI = i;
            defaultSliderView.setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                @Override
                public void onSliderClick(BaseSliderView slider) {

                    Log.d("ContentValues", "onSliderClick: hellooooo");

                    Bundle bundle = new Bundle();
                    // Passes the fragment's field rather than the method argument, so a tap shows
                    // whatever list setData built last.
                    bundle.putStringArrayList("images", HistoryFragment.this.images);
                    bundle.putInt("position", finalI);
                    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                    SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance();
                    newFragment.setArguments(bundle);
                    // show commits the transaction itself, adding the dialog under the tag
                    // "slideshow".
                    newFragment.show(ft, "slideshow");

                }
            });

            //add your extra information
            defaultSliderView.bundle(new Bundle());
            // Each slide's own bundle carries its URL under the key "extra".
            defaultSliderView.getBundle()
                    .putString("extra",images.get(i));
            mDemoSlider.addSlider(defaultSliderView);
        }
        mDemoSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        mDemoSlider.setCustomAnimation(new DescriptionAnimation());
        // The slider auto-cycles with a 4000 ms interval between slides.
        mDemoSlider.setDuration(4000);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; the isAdded checks in the network callbacks keep late
        // replies away from them.
        unbinder.unbind();
    }
    private void showSnackAlert(View view, String message) {
        // The snackbar is attached to the activity's content view and recoloured to white text on
        // red.
        Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT);
        ViewGroup contentLay = (ViewGroup) snackbar.getView();
        contentLay.setBackgroundColor(Color.RED);
        TextView text = contentLay.findViewById(R.id.snackbar_text);
        text.setTextColor(Color.WHITE);
        snackbar.show();
    }

}
