/*
 * The ViewPager requests pages by position. instantiateItem inflates a page, loads its image, adds
 * it to the container and returns the view itself as the page key. isViewFromObject matches that
 * key by identity, and destroyItem removes the same view when the page scrolls out of range.
 */
package com.fentalin.chandigarhclub.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.fentalin.chandigarhclub.R;
import com.fentalin.chandigarhclub.Utils.Image;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * One full-size page per image, loaded from its medium URL. An image without a URL shows the app
 * icon.
 */
public class MyViewPagerAdapter extends PagerAdapter {

    private final Context context;
    /**
     * Stored by reference, and getCount reads its size.
     */
    private final ArrayList<Image> images;

    public MyViewPagerAdapter(Context context, ArrayList<Image> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without attaching, because a PagerAdapter must add the page to the container
        // itself, as the addView below does.
        View view = LayoutInflater.from(context).inflate(R.layout.image_fullscreen_preview, container, false);
        ImageView imageViewPreview = view.findViewById(R.id.image_preview);
        String url = images.get(position).getMedium();
        if (!TextUtils.isEmpty(url)) {
            Picasso.with(context)
                    .load(url)
                    .placeholder(R.drawable.loading)
                    .into(imageViewPreview);
        } else {
            imageViewPreview.setImageResource(R.drawable.app_icon);
        }
        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast holds because instantiateItem returns the page view as its key.
        container.removeView((View) object);
    }
}
