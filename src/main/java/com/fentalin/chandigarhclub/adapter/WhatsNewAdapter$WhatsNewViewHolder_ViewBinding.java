/*
 * Binds a WhatsNew row holder's heading TextView, slider and description WebView by id on
 * construction. findRequiredViewAsType fails if an id is missing or its view has another type.
 * unbind clears all three fields, and a second unbind throws IllegalStateException.
 */
package com.fentalin.chandigarhclub.adapter;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.slider.library.SliderLayout;
import com.fentalin.chandigarhclub.R;

public class WhatsNewAdapter$WhatsNewViewHolder_ViewBinding implements Unbinder {
  private WhatsNewAdapter.WhatsNewViewHolder target;

  @UiThread
  public WhatsNewAdapter$WhatsNewViewHolder_ViewBinding(WhatsNewAdapter.WhatsNewViewHolder target,
      View source) {
    this.target = target;

    target.heading = Utils.findRequiredViewAsType(source, R.id.heading, "field 'heading'", TextView.class);
    target.sliderWhatsnew = Utils.findRequiredViewAsType(source, R.id.slider_whatsnew, "field 'sliderWhatsnew'", SliderLayout.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", WebView.class);
  }

  @Override
  public void unbind() {
    WhatsNewAdapter.WhatsNewViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.heading = null;
    target.sliderWhatsnew = null;
    target.description = null;
  }
}
