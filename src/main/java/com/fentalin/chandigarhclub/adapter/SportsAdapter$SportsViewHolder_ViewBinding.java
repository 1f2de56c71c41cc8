/*
 * Wires a sports row holder's sportsName field to the R.id.sportsName TextView when built, and
 * clears it on unbind. A second unbind throws IllegalStateException because the target is nulled
 * the first time.
 */
package com.fentalin.chandigarhclub.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.chandigarhclub.R;

public class SportsAdapter$SportsViewHolder_ViewBinding implements Unbinder {
  private SportsAdapter.SportsViewHolder target;

  @UiThread
  public SportsAdapter$SportsViewHolder_ViewBinding(SportsAdapter.SportsViewHolder target,
      View source) {
    this.target = target;

    target.sportsName = Utils.findRequiredViewAsType(source, R.id.sportsName, "field 'sportsName'", TextView.class);
  }

  @Override
  public void unbind() {
    SportsAdapter.SportsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sportsName = null;
  }
}
