/*
 * Links KnowMoreAboutFacilitiesFragment's four bound view fields to views found by id in the
 * inflated layout and clears them again. The constructor fills each field, and unbind nulls the
 * target and every field, so a second unbind throws IllegalStateException.
 */
package com.fentalin.chandigarhclub.view.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.slider.library.SliderLayout;
import com.fentalin.chandigarhclub.R;

public class KnowMoreAboutFacilitiesFragment_ViewBinding implements Unbinder {
  private KnowMoreAboutFacilitiesFragment target;

  public KnowMoreAboutFacilitiesFragment_ViewBinding(KnowMoreAboutFacilitiesFragment target,
      View source) {
    this.target = target;

    // Each lookup requires the id to exist with the given view type; the description text names
    // the field when it does not.
    target.sliderAboutFacilities = Utils.findRequiredViewAsType(source, R.id.slider_about_facilities, "field 'sliderAboutFacilities'", SliderLayout.class);
    target.aboutFacilitiesDescription = Utils.findRequiredViewAsType(source, R.id.aboutFacilitiesDescription, "field 'aboutFacilitiesDescription'", WebView.class);
    target.facilitiesDataLayout = Utils.findRequiredViewAsType(source, R.id.facilitiesDataLayout, "field 'facilitiesDataLayout'", LinearLayout.class);
    target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    KnowMoreAboutFacilitiesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, which makes unbind work only once.
    this.target = null;

    target.sliderAboutFacilities = null;
    target.aboutFacilitiesDescription = null;
    target.facilitiesDataLayout = null;
    target.noIntenetConnectedLayout = null;
  }
}
