/*
 * Binds each HighlightsData to a row that shows its name, its description as justified HTML in a
 * WebView, and its images in an auto-advancing slider. On bind, the image strings are cleaned into
 * URLs, stored under the row's position in sliderHashMap and passed to initSlider, which builds
 * one slide per URL. Tapping a slide opens a SlideshowDialogFragment through the supplied
 * FragmentManager. The dialog receives that position's URL list and the index of the tapped slide.
 */
package com.fentalin.chandigarhclub.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.fentalin.chandigarhclub.R;
import com.fentalin.chandigarhclub.model.highlights.HighlightsData;
import com.fentalin.chandigarhclub.view.fragment.SlideshowDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HighlightsAdapter extends RecyclerView.Adapter<HighlightsAdapter.HighlightsViewHolder> {

    Context context;
    List<HighlightsData> highlightsData;
    FragmentManager fragmentManager;
    /**
     * Maps an adapter position to the cleaned URLs from its most recent bind, so a click listener
     * can fetch the whole list at click time.
     */
    HashMap<Integer, ArrayList<String>> sliderHashMap = new HashMap<>();

    public HighlightsAdapter(Context context, FragmentManager fragmentManager, List<HighlightsData> highlightsData) {
        this.context = context;
        this.highlightsData = highlightsData;
        this.fragmentManager = fragmentManager;
    }

    @NonNull
    @Override
    public HighlightsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_highlights_item, parent, false);
        return new HighlightsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HighlightsViewHolder holder, int position) {

        // A fresh list is built on every bind, so a recycled holder never shares a list with its
        // previous item.
        ArrayList<String> arrayList = new ArrayList<>();
        String heading = highlightsData.get(position).getName();
        holder.heading.setText(heading);
        // Round-tripping through fromHtml and toHtml turns the description into regenerated HTML.
        // The wrapper then gives the body justified text.
        String text= "<html><body style=text-align:justify>"
                + Html.toHtml(Html.fromHtml(highlightsData.get(position).getDescription()))
                + "</body></html>";

        holder.description.setBackgroundColor(context.getResources().getColor(R.color.background_textview));
        holder.description.getSettings().setJavaScriptEnabled(true);
        // With a null base URL, relative links in the description have no base, and the page is
        // rendered from the string alone.
        holder.description.loadDataWithBaseURL(null,text, "text/html; charset=utf-8", "UTF-8", null);
        for (int i=0;i<highlightsData.get(position).getImage().size();i++){
            String img = highlightsData.get(position).getImage().get(i);
            // Strips quotes and backslashes and encodes spaces, so a raw entry such as "a b.jpg"
            // written with quotes becomes a%20b.jpg.
            img = img.replace("\"", "");
            img = img.replace("\\", "");
            img = img.replaceAll(" ", "%20");
            arrayList.add(img);
        }

        // Put overwrites any list left by an earlier bind of the same position, so the map holds
        // one entry per bound position.
        sliderHashMap.put(position, arrayList);
        initSlider(context,position,holder.sliderHighlights, arrayList);

    }

    @Override
    public int getItemCount() {
        return highlightsData.size();
    }

    public class HighlightsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.heading)
        TextView heading;
        @BindView(R.id.slider_highlights)
        SliderLayout sliderHighlights;
        @BindView(R.id.description)
        WebView description;

        public HighlightsViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Replaces the slides, which a recycled row still holds from its last item, with one
     * fit-scaled slide per URL with a Center_Bottom indicator, DescriptionAnimation and a duration
     * of 4000 ms.
     */
    public void initSlider(Context context, int pos, SliderLayout sliderLayout, ArrayList<String> arrayList) {
        sliderLayout.removeAllSliders();
        for (int i = 0; i < arrayList.size(); i++) {
            DefaultSliderView sliderView = new DefaultSliderView(context);
            sliderView.image(arrayList.get(i)).setScaleType(BaseSliderView.ScaleType.Fit);

            // Each slide captures its own index, which becomes the starting position passed to the
            // slideshow.
            final int finalI = i;
            sliderView.setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                @Override
                public void onSliderClick(BaseSliderView slider) {
                    Log.d("ContentValues", "onSliderClick: hellooooo");
                    Bundle bundle = new Bundle();
                    // Reads the map when the slide is clicked rather than capturing arrayList, so
                    // the dialog gets whatever list was last stored for pos.
                    bundle.putStringArrayList("images", sliderHashMap.get(pos));
                    bundle.putInt("position", finalI);

                    FragmentTransaction ft = fragmentManager.beginTransaction();
                    SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance();
                    newFragment.setArguments(bundle);
                    newFragment.show(ft, "slideshow");
                }
            });

            // Each slide gets its own bundle, which holds its URL under "extra".
            sliderView.bundle(new Bundle());
            sliderView.getBundle().putString("extra", arrayList.get(i));
            sliderLayout.addSlider(sliderView);
        }
        sliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);

        sliderLayout.setCustomAnimation(new DescriptionAnimation());
        sliderLayout.setDuration(4000);
    }
}
