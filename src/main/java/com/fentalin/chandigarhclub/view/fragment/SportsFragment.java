/*
 * Shows the sports screen: an underlined header, an image slider and a list that SportsAdapter
 * builds from one SportsResponse. onCreateView chooses between the JSON cached under SPORTSDATA
 * and a network fetch, depending on connectivity. jsonSports fetches the data, caches a good reply
 * and hands it to setData, and falls back to the cached copy when the reply is bad or the request
 * fails. setData rebuilds the images list, and the slider's click handler passes that list with
 * the tapped index to SlideshowDialogFragment. Views are bound by ButterKnife in onCreateView and
 * released in onDestroyView, so setData checks a bound view for null before it uses any of them.
 */
package com.fentalin.chandigarhclub.view.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.fentalin.chandigarhclub.adapter.SportsAdapter;
import com.fentalin.chandigarhclub.interfaces.OnBackPressedListener;
import com.fentalin.chandigarhclub.model.sports.SportsResponse;
import com.fentalin.chandigarhclub.receiver.ConnectivityReceiverNew;
import com.fentalin.chandigarhclub.view.activity.MainActivityFirst;
import com.fentalin.chandigarhclub.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class SportsFragment extends BaseFragment implements OnBackPressedListener {

    @BindView(R.id.tag_sports)
    TextView tagSports;
    @BindView(R.id.slider_sports)
    SliderLayout sliderSports;
    @BindView(R.id.recyclerViewSports)
    RecyclerView recyclerViewSports;
    Unbinder unbinder;
    /**
     * Set in onAttach and used for every cache read and write, including those made from network
     * callbacks that run after onCreateView has returned.
     */
    Context context;
    @BindView(R.id.sportsDataLayout)
    LinearLayout sportsDataLayout;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
    SportsAdapter sportsAdapter;
    /**
     * Set in setRecyclerView and passed to each SportsAdapter, so setRecyclerView must run before
     * the first setData call.
     */
    FragmentManager fragmentManager;
    /**
     * Holds the cleaned slider URLs from the latest setData call. The slider click handler reads
     * this field when a slide is tapped rather than when the slide is built, so it always sees the
     * newest list.
     */
    public ArrayList<String> images;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_sports_fragment, container, false);
        // Fills every @BindView field from the inflated view; nothing below may touch those fields
        // before this call.
        unbinder = ButterKnife.bind(this, view);
        setToolbar();
        // OR-ing the underline flag into the current flags keeps the flags the TextView already
        // has.
        tagSports.setPaintFlags(tagSports.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tagSports.setText("SPORTS");
        // Must come before any setData call below, because setData hands the adapter the
        // fragmentManager that this method stores.
        setRecyclerView();
        // When online with a cache, the cached data is shown at once and then refreshed in the
        // background without a loader. With an empty cache, the fetch runs with the loader because
        // there is nothing to show yet.
        if (ConnectivityReceiverNew.isConnected()) {
            String myResponse = Singleton.getinstance().getValue(context, Singleton.Keys.SPORTSDATA.name());
            if (TextUtils.isEmpty(myResponse)) {
                jsonSports(true);
            } else {
                SportsResponse sportsResponse = new Gson().fromJson(myResponse, SportsResponse.class);
                setData(sportsResponse);
                jsonSports(false);
            }
        } else {
            // When offline no request is made at all: the screen shows the cached copy, or the
            // no-internet layout if nothing has been cached.
            showSnackAlert(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.dialog_message_no_internet));
            String myResponse = Singleton.getinstance().getValue(context, Singleton.Keys.SPORTSDATA.name());
            Log.i("TAG", "onCreateView: "+myResponse);

            // With nothing cached, the data layout is hidden and the no-internet layout is shown
            // in its place.
            if (TextUtils.isEmpty(myResponse)) {
                sportsDataLayout.setVisibility(View.GONE);
                noIntenetConnectedLayout.setVisibility(View.VISIBLE);
            } else {
                SportsResponse sportsResponse = new Gson().fromJson(myResponse, SportsResponse.class);
                setData(sportsResponse);
            }
        }
        return view;
    }

    private void setToolbar() {
        // Only a stored value of exactly "1" shows the logout action; any other stored value hides
        // it.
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

    private void setRecyclerView() {
        // A vertical linear list with a divider drawable between rows.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerViewSports.setLayoutManager(linearLayoutManager);
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.recycler_divider));
        recyclerViewSports.addItemDecoration(divider);
        fragmentManager = getActivity().getSupportFragmentManager();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets every bound view field back to null, and this is why setData tests
        // recyclerViewSports before it draws.
        unbinder.unbind();

    }

    /**
     * Removes the old slides, then adds one DefaultSliderView per URL in list order. Each slide
     * opens the slideshow at its own index; for example, three URLs give slides 0, 1 and 2, and
     * tapping the second opens the slideshow at position 1.
     */
    public void initSlider(Context activity, SliderLayout mDemoSlider, List<String> url_maps) {
        mDemoSlider.removeAllSliders();
        for (int i = 0; i < url_maps.size(); i++) {
            DefaultSliderView defaultSliderView = new DefaultSliderView(activity);
            defaultSliderView.image(url_maps.get(i))
                    .setScaleType(BaseSliderView.ScaleType.Fit);
            // The anonymous listener can only capture an effectively final copy of the loop index.
            final int finalI = i;
            defaultSliderView.setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                @Override
                public void onSliderClick(BaseSliderView baseSliderView) {
                    Log.d("ContentValues", "onSliderClick: hellooooo");
                    Bundle bundle = new Bundle();
                    // The dialog receives the images field rather than url_maps; when setData
                    // calls this method, both refer to the same list.
                    bundle.putStringArrayList("images", images);
                    bundle.putInt("position", finalI);
                    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                    SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance();
                    newFragment.setArguments(bundle);
                    newFragment.show(ft, "slideshow");
                }
            });

            defaultSliderView.bundle(new Bundle());
            // Each slide also carries its own URL under the key "extra".
            defaultSliderView.getBundle()
                    .putString("extra", url_maps.get(i));
            mDemoSlider.addSlider(defaultSliderView);
        }
        mDemoSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        mDemoSlider.setCustomAnimation(new DescriptionAnimation());
        // Slides advance every 4000 ms while auto-cycle is running.
        mDemoSlider.setDuration(4000);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-cycle starts on every resume and stops in onStop, so it runs only while the
        // fragment is on screen.
        sliderSports.startAutoCycle();
    }

    @Override
    public void onStop() {
        super.onStop();
        sliderSports.stopAutoCycle();
    }

    @Override
    public void onBackPressed() {
        // Back always replaces container_main with a new FacilitiesFragment. Nothing is added to
        // the back stack, so this screen is not restored afterwards.
        FacilitiesFragment facilitiesFragment = new FacilitiesFragment();
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container_main, facilitiesFragment)
                .commit();
    }

    void jsonSports( final boolean showLoader) {
        // showLoader is false when cached data is already on screen, so no progress indicator covers
        // it.
        if (showLoader)
            showProgress();
        String url = "https://appadmin.example/web/get_sports.php";
        Log.d("abouturl", url);
        StringRequest stringRequest = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // A reply can arrive after the fragment has left its activity. Returning here
                // keeps the code below from calling getActivity, getResources or setData on a
                // detached fragment.
                if (!isAdded()) return;

                hideProgress();
                Log.e("res", response);
                // Html.fromHtml turns entities and markup into plain text before Gson parses it,
                // for example &quot; becomes ".
                Spanned spanned = Html.fromHtml(response);
                String plainText = spanned.toString().trim();
                Log.e("plain_text", plainText);
                SportsResponse sportsResponse = Singleton.getinstance().fromJson(plainText, SportsResponse.class);
                // An empty or unparsable body falls back to the cache like a status that is not
                // "true".
                if (sportsResponse != null && "true".equalsIgnoreCase(sportsResponse.getStatus())) {
                    // Only a good reply replaces the cached copy the else branch falls back to.
                    Singleton.getinstance().saveValue(context, Singleton.Keys.SPORTSDATA.name(), plainText);
                    setData(sportsResponse);
                } else {
                    // Falls back to the last good reply, or shows an error snackbar when nothing
                    // has been cached.
                    String myResponse = Singleton.getinstance().getValue(context, Singleton.Keys.SPORTSDATA.name());
                    if (TextUtils.isEmpty(myResponse)) {
                        showSnackAlert(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.dialog_message_internet_err));
                    } else {
                        SportsResponse cachedResponse = new Gson().fromJson(myResponse, SportsResponse.class);
                        setData(cachedResponse);
                    }
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (!isAdded()) return;
                hideProgress();
                // The error path reads the cache through requireActivity, while the success path
                // uses the stored context field.
                String plain_text = Singleton.getinstance().getValue(requireActivity(), Singleton.Keys.SPORTSDATA.name());
                Log.e("plain",plain_text);
                if (TextUtils.isEmpty(plain_text)){
                    showSnackAlert(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.dialog_message_internet_err));
                }else {
                    SportsResponse cachedResponse = new Gson().fromJson(plain_text, SportsResponse.class);
                    setData(cachedResponse);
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
        // The request goes onto the app-wide queue, and Volley delivers both listeners on the main
        // thread, so they may touch views.
        AppController.getInstance().addToRequestQueue(stringRequest);
    }

    private void setData(SportsResponse sportsResponse) {
        // recyclerViewSports is null once the view has been unbound, so a late cache or network
        // result draws nothing.
        if (recyclerViewSports != null) {
            Log.i("TAG", "setData: "+sportsResponse.getData().getSportImages());
            images = new ArrayList<>();
            images.clear();
            for (int i = 0; i < sportsResponse.getData().getSportImages().size(); i++) {
                // Removes double quotes and backslashes, then encodes spaces. For example, "img\/a
                // b.jpg" with its quotes becomes img/a b.jpg and then img/a%20b.jpg.
                String url=sportsResponse.getData().getSportImages().get(i).replace("\"", "").replace("\\", "");
                url = url.replaceAll(" ", "%20");
                images.add(url);
            }
            // The slider and the list are both rebuilt from the same response.
            initSlider(getActivity(),sliderSports,images);
            // A new adapter is made for each call, and it is given the whole response rather than
            // a single field of it.
            SportsAdapter sportsAdapter = new SportsAdapter(getActivity(), sportsResponse, fragmentManager);
            recyclerViewSports.setAdapter(sportsAdapter);
        }
    }

    private void showSnackAlert(View view, String message) {
        // The bar is always anchored to the activity's content view; the view passed in is not
        // what it attaches to.
        final Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT);
        ViewGroup contentLay = (ViewGroup) snackbar.getView();
        // A red bar with white text marks these alerts.
        contentLay.setBackgroundColor(Color.RED);
        TextView tv = contentLay.findViewById(R.id.snackbar_text);
        tv.setTextColor(Color.WHITE);
        snackbar.show();
    }
}
