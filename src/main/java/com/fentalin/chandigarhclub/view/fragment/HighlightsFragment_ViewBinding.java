/*
 * Binds the three view fields of HighlightsFragment to views in its layout and nulls them on
 * unbind; ButterKnife.bind creates it in onCreateView, and onDestroyView unbinds it.
 */
package com.fentalin.chandigarhclub.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.chandigarhclub.R;

public class HighlightsFragment_ViewBinding implements Unbinder {
  private HighlightsFragment target;

  /**
   * findRequiredViewAsType looks up each view by id and casts it, throwing when the id is missing,
   * so a layout that lacks one of these views fails at bind time.
   */
  public HighlightsFragment_ViewBinding(HighlightsFragment target, View source) {
    this.target = target;

    target.recyclerViewhighlights = Utils.findRequiredViewAsType(source, R.id.recyclerViewhighlights, "field 'recyclerViewhighlights'", RecyclerView.class);
    target.highlightsDataLayout = Utils.findRequiredViewAsType(source, R.id.highlightsDataLayout, "field 'highlightsDataLayout'", RelativeLayout.class);
    target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HighlightsFragment target = this.target;
    // A null target marks an unbind that already ran, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewhighlights = null;
    target.highlightsDataLayout = null;
    target.noIntenetConnectedLayout = null;
  }
}
