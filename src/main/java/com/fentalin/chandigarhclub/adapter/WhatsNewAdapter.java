/*
 * Shows news entries, each with a heading, a justified HTML description in a WebView and a slider
 * of its images. On bind, the entry's image strings are cleaned into URLs, stored in sliderHashMap
 * under the row position, and turned into slides by initSlider. A slide tap reads that map again
 * by position and opens SlideshowDialogFragment with the full list and the tapped index. The map
 * is the only state shared between binding and clicks, and each rebind replaces that position's
 * list.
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
import com.fentalin.chandigarhclub.model.whatsnew.WhatsNewData;
import com.fentalin.chandigarhclub.view.fragment.SlideshowDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WhatsNewAdapter extends RecyclerView.Adapter<WhatsNewAdapter.WhatsNewViewHolder> {
    Context context;
    List<WhatsNewData> whatsNewData;
    FragmentManager fragmentManager;

    /**
     * Keyed by adapter position, holding the cleaned image URL list from that position's latest
     * bind.
     */
    HashMap<Integer, ArrayList<String>> sliderHashMap = new HashMap<>();
    public WhatsNewAdapter(Context context, FragmentManager fragmentManager, List<WhatsNewData> whatsNewData) {
        this.context = context;
        this.whatsNewData = whatsNewData;
        this.fragmentManager = fragmentManager;
    }

    @NonNull
    @Override
    public WhatsNewAdapter.WhatsNewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.layout_whats_new_item,parent,false);
        return new WhatsNewViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WhatsNewAdapter.WhatsNewViewHolder holder, final int position) {
        ArrayList<String> imageList = new ArrayList<>();
        holder.heading.setText(whatsNewData.get(position).getName());
        // Parsing the description and serialising it again turns it into Android-generated HTML,
        // which is then wrapped in a body styled for justified text.
        String html = "<html><body style=text-align:justify>" + Html.toHtml(Html.fromHtml(whatsNewData.get(position).getDescription())) + "</body></html>";
        holder.description.setBackgroundColor(context.getResources().getColor(R.color.background_textview));
        holder.description.getSettings().setJavaScriptEnabled(true);
        // Loads the string with no base URL and no history URL, declaring it as UTF-8 HTML.
        holder.description.loadDataWithBaseURL(null, html, "text/html; charset=utf-8", "UTF-8", null);
        // Each image string loses double quotes and backslashes, and its spaces become %20. For
        // example, "\"img a.jpg\"" becomes img%20a.jpg. The replaceAll pattern is a single space,
        // so it matches literally.
        for (int i=0;i<whatsNewData.get(position).getImage().size();i++){
            String imageUrl=whatsNewData.get(position).getImage().get(i);
            imageUrl=imageUrl.replace("\"","");
            imageUrl=imageUrl.replace("\\","");
            imageUrl=imageUrl.replaceAll(" ","%20");
            imageList.add(imageUrl);
        }
        // Must run before initSlider's click listeners fire, since they read this entry rather
        // than the local list.
        sliderHashMap.put(position,imageList);
        initSlider(context,position,holder.sliderWhatsnew, imageList);
    }

    @Override
    public int getItemCount() {
        return whatsNewData.size();
    }

    public class WhatsNewViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.heading)
        TextView heading;
        @BindView(R.id.slider_whatsnew)
        SliderLayout sliderWhatsnew;
        @BindView(R.id.description)
        WebView description;

        public WhatsNewViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Replaces the slides, which a recycled row still holds from its last item, with one per URL.
     * Tapping a slide opens the slideshow dialog with the position's whole image list and the
     * tapped index.
     */
    public void initSlider(Context context, int pos, SliderLayout slider, ArrayList<String> listUrl){
        slider.removeAllSliders();
        for (int i=0;i<listUrl.size();i++) {
            DefaultSliderView sliderView = new DefaultSliderView(context);
            sliderView
                    .image(listUrl.get(i))
                    .setScaleType(BaseSliderView.ScaleType.Fit);
            // Copies the loop index so each slide's listener reports its own index.
            final int finalI = i;
            sliderView.setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                @Override
                public void onSliderClick(BaseSliderView slider) {
                    Log.d("ContentValues", "onSliderClick: hellooooo");
                    Bundle bundle = new Bundle();
                    // The list is read from the map at click time, so it reflects the latest bind
                    // for this position.
                    bundle.putStringArrayList("images",sliderHashMap.get(pos));
                    bundle.putInt("position",finalI);

                    FragmentTransaction ft = fragmentManager .beginTransaction();
                    SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance();
                    newFragment.setArguments(bundle);
                    newFragment.show(ft, "slideshow");
                }
            });

            // Each slide also carries its URL under "extra" in its own bundle.
            sliderView.bundle(new Bundle());
            sliderView.getBundle().putString("extra", listUrl.get(i));
            slider.addSlider(sliderView);

        }

        // Indicator placement, the description animation and a 4000 ms cycle duration are set
        // again on every bind.
        slider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        slider.setCustomAnimation(new DescriptionAnimation());
        slider.setDuration(4000);

    }

}
