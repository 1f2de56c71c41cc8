/*
 * Connects SportsDescriptionFragment's name TextView, image slider, description WebView and
 * no-connection layout to the views with matching ids in the inflated layout, and disconnects them
 * on unbind. The fragment calls unbind from onDestroyView.
 */
package com.fentalin.chandigarhclub.view.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.slider.library.SliderLayout;
import com.fentalin.chandigarhclub.R;

public class SportsDescriptionFragment_ViewBinding implements Unbinder {
  private SportsDescriptionFragment target;

  public SportsDescriptionFragment_ViewBinding(SportsDescriptionFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view has another type, and the message names
    // the field.
    target.sportsName = Utils.findRequiredViewAsType(source, R.id.sports_name, "field 'sportsName'", TextView.class);
    target.sliderSportsDescription = Utils.findRequiredViewAsType(source, R.id.slider_sports_description, "field 'sliderSportsDescription'", SliderLayout.class);
    target.sportsDescription = Utils.findRequiredViewAsType(source, R.id.sports_description, "field 'sportsDescription'", WebView.class);
    target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SportsDescriptionFragment target = this.target;
    // Once target is cleared a repeat unbind throws, and nulling the fields keeps the fragment
    // from holding views after its view is destroyed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sportsName = null;
    target.sliderSportsDescription = null;
    target.sportsDescription = null;
    target.noIntenetConnectedLayout = null;
  }
}
