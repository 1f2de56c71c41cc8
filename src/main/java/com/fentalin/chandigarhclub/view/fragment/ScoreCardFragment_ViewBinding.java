/*
 * Connects ScoreCardFragment's four view fields to the views with matching ids in the inflated
 * layout, and disconnects them again. The constructor fills the fields from the source view;
 * unbind clears them and forgets the fragment.
 */
package com.fentalin.chandigarhclub.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.chandigarhclub.R;

public class ScoreCardFragment_ViewBinding implements Unbinder {
  private ScoreCardFragment target;

  public ScoreCardFragment_ViewBinding(ScoreCardFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when a view with this id is missing or has another type, and
    // names the field in its message.
    target.recyclerViewScorecard = Utils.findRequiredViewAsType(source, R.id.recycler_view_scorecard, "field 'recyclerViewScorecard'", RecyclerView.class);
    target.appLogo = Utils.findRequiredViewAsType(source, R.id.app_logo, "field 'appLogo'", ImageView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_noData, "field 'rlNoData'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ScoreCardFragment target = this.target;
    // target doubles as the bound flag: after the first unbind it is null, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewScorecard = null;
    target.appLogo = null;
    target.message = null;
    target.rlNoData = null;
  }
}
