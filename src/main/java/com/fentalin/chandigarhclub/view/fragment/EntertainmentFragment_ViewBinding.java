/*
 * Copies four views of an EntertainmentFragment layout into the fragment's fields, and unbind
 * clears them. Each one is looked up by id and expected class with ButterKnife's
 * findRequiredViewAsType, which throws if a view is absent or has the wrong type. The fragment
 * holds the returned Unbinder and calls unbind from onDestroyView.
 */
package com.fentalin.chandigarhclub.view.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.slider.library.SliderLayout;
import com.fentalin.chandigarhclub.R;

public class EntertainmentFragment_ViewBinding implements Unbinder {
  private EntertainmentFragment target;

  public EntertainmentFragment_ViewBinding(EntertainmentFragment target, View source) {
    this.target = target;

    target.sliderEntertainment = Utils.findRequiredViewAsType(source, R.id.slider_entertainment, "field 'sliderEntertainment'", SliderLayout.class);
    target.entertainmentDescription = Utils.findRequiredViewAsType(source, R.id.entertainmentDescription, "field 'entertainmentDescription'", WebView.class);
    target.entertainmentDataLayout = Utils.findRequiredViewAsType(source, R.id.entertainmentDataLayout, "field 'entertainmentDataLayout'", LinearLayout.class);
    target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EntertainmentFragment target = this.target;
    // A repeat unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sliderEntertainment = null;
    target.entertainmentDescription = null;
    target.entertainmentDataLayout = null;
    target.noIntenetConnectedLayout = null;
  }
}
