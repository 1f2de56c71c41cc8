/*
 * Finds the single RecyclerView of a FacilitiesFragment layout by id and type, and assigns it to
 * the fragment. unbind clears that field again.
 */
package com.fentalin.chandigarhclub.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.chandigarhclub.R;

public class FacilitiesFragment_ViewBinding implements Unbinder {
  private FacilitiesFragment target;

  public FacilitiesFragment_ViewBinding(FacilitiesFragment target, View source) {
    this.target = target;

    target.recyclerViewFacilities = Utils.findRequiredViewAsType(source, R.id.recyclerViewFacilities, "field 'recyclerViewFacilities'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FacilitiesFragment target = this.target;
    // Once target is cleared, a second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewFacilities = null;
  }
}
