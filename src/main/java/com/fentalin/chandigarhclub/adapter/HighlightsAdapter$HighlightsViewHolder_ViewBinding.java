/*
 * Wires a HighlightsViewHolder's heading TextView, highlights SliderLayout and description WebView
 * to the views with matching ids under the source view. Binding fails if any of the three is
 * absent or of the wrong type, and unbind later clears the same three fields.
 */
package com.fentalin.chandigarhclub.adapter;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.slider.library.SliderLayout;
import com.fentalin.chandigarhclub.R;

public class HighlightsAdapter$HighlightsViewHolder_ViewBinding implements Unbinder {
  private HighlightsAdapter.HighlightsViewHolder target;

  public HighlightsAdapter$HighlightsViewHolder_ViewBinding(
      HighlightsAdapter.HighlightsViewHolder target, View source) {
    this.target = target;

    target.heading = Utils.findRequiredViewAsType(source, R.id.heading, "field 'heading'", TextView.class);
    target.sliderHighlights = Utils.findRequiredViewAsType(source, R.id.slider_highlights, "field 'sliderHighlights'", SliderLayout.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", WebView.class);
  }

  @Override
  public void unbind() {
    HighlightsAdapter.HighlightsViewHolder target = this.target;
    // A second unbind call throws here, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.heading = null;
    target.sliderHighlights = null;
    target.description = null;
  }
}
