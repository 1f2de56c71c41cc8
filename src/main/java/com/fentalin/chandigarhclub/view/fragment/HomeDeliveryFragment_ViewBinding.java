/*
 * Binds HomeDeliveryFragment's slider, recycler view and root layout by id, in the form
 * ButterKnife uses. Each lookup fails if the view is missing or has the wrong type. unbind nulls
 * those fields, which setHomeDeliveryList checks, and clears the target, so a second unbind
 * throws.
 */
package com.fentalin.chandigarhclub.view.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.slider.library.SliderLayout;
import com.fentalin.chandigarhclub.R;

public class HomeDeliveryFragment_ViewBinding implements Unbinder {
    private HomeDeliveryFragment target;

    public HomeDeliveryFragment_ViewBinding(HomeDeliveryFragment target, View source) {
        this.target = target;
        target.sliderMainFragment = Utils.findRequiredViewAsType(source, R.id.slider_main_fragment, "field 'sliderMainFragment'", SliderLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.mainLinearLayout = Utils.findRequiredViewAsType(source, R.id.mainLinearLayout, "field 'mainLinearLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        HomeDeliveryFragment target = this.target;
        // A cleared target means unbind already ran, so a repeated call fails loudly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.sliderMainFragment = null;
        target.recyclerView = null;
        target.mainLinearLayout = null;
    }
}
