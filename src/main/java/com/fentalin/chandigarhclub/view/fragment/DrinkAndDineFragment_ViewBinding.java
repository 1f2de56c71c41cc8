/*
 * Copies four views of a DrinkAndDineFragment layout into the fragment's fields: the slider, the
 * description WebView, the data layout and the no-connection layout. The constructor looks each
 * one up by id and expected type. ButterKnife's findRequiredViewAsType throws if a view is missing
 * or has the wrong class. unbind clears the fields again and can be called only once per binding.
 */
package com.fentalin.chandigarhclub.view.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.slider.library.SliderLayout;
import com.fentalin.chandigarhclub.R;

public class DrinkAndDineFragment_ViewBinding implements Unbinder {
  private DrinkAndDineFragment target;

  public DrinkAndDineFragment_ViewBinding(DrinkAndDineFragment target, View source) {
    this.target = target;

    target.sliderDrinkAndDine = Utils.findRequiredViewAsType(source, R.id.slider_drink_and_dine, "field 'sliderDrinkAndDine'", SliderLayout.class);
    target.drinkAndDineDescription = Utils.findRequiredViewAsType(source, R.id.drinkAndDineDescription, "field 'drinkAndDineDescription'", WebView.class);
    target.drinkAndDineDataLayout = Utils.findRequiredViewAsType(source, R.id.drinkAndDineDataLayout, "field 'drinkAndDineDataLayout'", LinearLayout.class);
    target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DrinkAndDineFragment target = this.target;
    // Clearing this.target first means a second unbind sees null and throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sliderDrinkAndDine = null;
    target.drinkAndDineDescription = null;
    target.drinkAndDineDataLayout = null;
    target.noIntenetConnectedLayout = null;
  }
}
