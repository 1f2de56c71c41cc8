/*
 * ButterKnife binder for SportsFragment. The constructor looks up each of the fragment's five
 * bound views by id in the inflated layout and stores them in its fields. unbind clears those
 * fields again and can only succeed once.
 */
package com.fentalin.chandigarhclub.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.slider.library.SliderLayout;
import com.fentalin.chandigarhclub.R;

public class SportsFragment_ViewBinding implements Unbinder {
  private SportsFragment target;

  public SportsFragment_ViewBinding(SportsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted field name appears in that error.
    target.tagSports = Utils.findRequiredViewAsType(source, R.id.tag_sports, "field 'tagSports'", TextView.class);
    target.sliderSports = Utils.findRequiredViewAsType(source, R.id.slider_sports, "field 'sliderSports'", SliderLayout.class);
    target.recyclerViewSports = Utils.findRequiredViewAsType(source, R.id.recyclerViewSports, "field 'recyclerViewSports'", RecyclerView.class);
    target.sportsDataLayout = Utils.findRequiredViewAsType(source, R.id.sportsDataLayout, "field 'sportsDataLayout'", LinearLayout.class);
    target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SportsFragment target = this.target;
    // A second unbind call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, which is the state that
    // SportsFragment.setData checks for.
    target.tagSports = null;
    target.sliderSports = null;
    target.recyclerViewSports = null;
    target.sportsDataLayout = null;
    target.noIntenetConnectedLayout = null;
  }
}
