/*
 * Shows the details of one sport. The SportsData passed under SPORTSCATEGORYDAT and the index in
 * "position" pick an entry from getCategoryData(): its name fills a TextView, its description
 * renders as justified HTML in a WebView, and its image URLs feed an auto-cycling slider. Tapping
 * a slide opens SlideshowDialogFragment on the cleaned URL list at that slide's index. setToolbar
 * adjusts the shared MainActivityFirst toolbar, and a back press returns to a fresh
 * SportsFragment.
 */
package com.fentalin.chandigarhclub.view.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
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

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.fentalin.chandigarhclub.R;
import com.fentalin.chandigarhclub.Utils.Singleton;
import com.fentalin.chandigarhclub.interfaces.OnBackPressedListener;
import com.fentalin.chandigarhclub.model.sports.SportsData;
import com.fentalin.chandigarhclub.view.activity.MainActivityFirst;
import com.fentalin.chandigarhclub.view.base.BaseFragment;

import java.util.ArrayList;

public class SportsDescriptionFragment extends BaseFragment implements OnBackPressedListener {

    Unbinder unbinder;
    @BindView(R.id.sports_name)
    TextView sportsName;
    @BindView(R.id.sports_description)
    WebView sportsDescription;
    /**
     * Cleaned image URLs of the shown entry, filled by setData and handed to the slideshow when a
     * slide is tapped.
     */
    ArrayList<String> images;
    @BindView(R.id.slider_sports_description)
    SliderLayout sliderSportsDescription;
    /**
     * Index into getCategoryData(); it must be in range or every lookup in setData throws.
     */
    int position;
    SportsData sportsData;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.layout_sports__description_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        setToolbar();
        // Created before setData, which appends to it.
        images = new ArrayList<>();
        // Without arguments no data is bound, and the views keep their layout defaults.
        if (getArguments()!=null){
            position = getArguments().getInt("position");
            sportsData =(SportsData)  getArguments().getSerializable(Singleton.Keys.SPORTSCATEGORYDAT.name());
            setData(sportsData);
        }

        return rootView;

    }

    private void setData(SportsData sportsData) {
        sportsName.setText(sportsData.getCategoryData().get(position).getName());
        // fromHtml followed by toHtml turns the stored description into Android's own HTML form
        // before it is wrapped in a body styled text-align:justify.
        String text = "<html><body style=text-align:justify>"
                + Html.toHtml(Html.fromHtml(sportsData.getCategoryData().get(position).getDescription())) + "</body></html>";
        sportsDescription.setBackgroundColor(getResources().getColor(R.color.background_textview));
        sportsDescription.getSettings().setJavaScriptEnabled(true);
        // With a null base URL the page loads as about:blank, so relative references in the
        // description have nothing to resolve against.
        sportsDescription.loadDataWithBaseURL(null, text, "text/html; charset=utf-8", "UTF-8", null);

        for(int i =0;i<sportsData.getCategoryData().get(position).getImages().size();i++) {
            String url = sportsData.getCategoryData().get(position).getImages().get(i);
            // Strip quotes and backslashes, then encode spaces
            String imageUrl = url.replace("\"","").replace("\\","");
            String encodedUrl = imageUrl.replaceAll(" ", "%20");

            images.add(encodedUrl);
        }
        // A sport with no images gets a slider with no slides.
        initSlider(getActivity(), sliderSportsDescription, images);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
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
        SportsFragment sportsFragment = new SportsFragment();
        // Replaces the fragment without addToBackStack, so SportsFragment is rebuilt from scratch.
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.container_main, sportsFragment)
                .commit();
    }


    /**
     * Adds one DefaultSliderView per URL, scaled to fit. finalI freezes the loop index, so each
     * slide's click opens the slideshow at its own position. The click sends the images field, not
     * imageUrls; when called from setData these are the same list.
     */
    public void initSlider(Activity activity, SliderLayout slider, ArrayList<String> imageUrls) {
        Log.i("TAG", "drinkAndDineImage1111222222: " + imageUrls.size());
        for (int i = 0; i < imageUrls.size(); i++) {

            Log.i("TAG", "initSlider: " + imageUrls.get(0));

            DefaultSliderView defaultSliderView = new DefaultSliderView(activity);
            defaultSliderView
                    .image(imageUrls.get(i))
                    .setScaleType(BaseSliderView.ScaleType.Fit);


            final int finalI = i;
            defaultSliderView.setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                @Override
                public void onSliderClick(BaseSliderView slider) {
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

            // Each slide also carries its own URL in its bundle under "extra".
            defaultSliderView.bundle(new Bundle());
            defaultSliderView.getBundle().putString("extra", imageUrls.get(i));
            slider.addSlider(defaultSliderView);

        }

        // Slides cycle every 4000 ms, with a centred bottom indicator and DescriptionAnimation.
        slider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        slider.setCustomAnimation(new DescriptionAnimation());
        slider.setDuration(4000);

    }
}
