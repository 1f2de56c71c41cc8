/*
 * ButterKnife binder for SwimmingPoolFragmentNew. The constructor finds each of the fragment's
 * four bound views by id in the inflated layout and assigns it. unbind nulls them again and may
 * run only once per binder.
 */
package com.fentalin.chandigarhclub.view.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.slider.library.SliderLayout;
import com.fentalin.chandigarhclub.R;

public class SwimmingPoolFragmentNew_ViewBinding implements Unbinder {
  private SwimmingPoolFragmentNew target;

  public SwimmingPoolFragmentNew_ViewBinding(SwimmingPoolFragmentNew target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or has a different type, naming the quoted
    // field in that error.
    target.sliderSwimmingPool = Utils.findRequiredViewAsType(source, R.id.slider_swimming_pool, "field 'sliderSwimmingPool'", SliderLayout.class);
    target.swimmingpoolDescription = Utils.findRequiredViewAsType(source, R.id.swimmingpoolDescription, "field 'swimmingpoolDescription'", WebView.class);
    target.swimmingPoolDataLayout = Utils.findRequiredViewAsType(source, R.id.swimmingPoolDataLayout, "field 'swimmingPoolDataLayout'", LinearLayout.class);
    target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SwimmingPoolFragmentNew target = this.target;
    // Fails on a second call, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these references lets the fragment's views be released once its view is destroyed.
    target.sliderSwimmingPool = null;
    target.swimmingpoolDescription = null;
    target.swimmingPoolDataLayout = null;
    target.noIntenetConnectedLayout = null;
  }
}
