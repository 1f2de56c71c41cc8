/*
 * Looks up MainFragment's slider, recycler view and main layout in the inflated root and assigns
 * them to the fragment's fields. The constructor fails at once if any of the three views is
 * missing or has the wrong type. unbind nulls the three fields and may be called only once.
 */
package com.fentalin.chandigarhclub.view.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.slider.library.SliderLayout;
import com.fentalin.chandigarhclub.R;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    target.sliderMainFragment = Utils.findRequiredViewAsType(source, R.id.slider_main_fragment, "field 'sliderMainFragment'", SliderLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mainLinearLayout = Utils.findRequiredViewAsType(source, R.id.mainLinearLayout, "field 'mainLinearLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    // The first unbind clears target, so any later call throws here instead of nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sliderMainFragment = null;
    target.recyclerView = null;
    target.mainLinearLayout = null;
  }
}
