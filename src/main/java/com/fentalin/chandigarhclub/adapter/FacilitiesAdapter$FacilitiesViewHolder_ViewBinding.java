/*
 * Attaches the image, name and sub-detail views of a facilities row to its holder fields, and
 * detaches them in unbind. A lookup throws an exception naming the field when an id is missing or
 * of the wrong type, and unbind throws if it is called twice.
 */
package com.fentalin.chandigarhclub.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.chandigarhclub.R;

public class FacilitiesAdapter$FacilitiesViewHolder_ViewBinding implements Unbinder {
  private FacilitiesAdapter.FacilitiesViewHolder target;

  @UiThread
  public FacilitiesAdapter$FacilitiesViewHolder_ViewBinding(
      FacilitiesAdapter.FacilitiesViewHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.facilityName = Utils.findRequiredViewAsType(source, R.id.facility_name, "field 'facilityName'", TextView.class);
    target.facilitySubDetail = Utils.findRequiredViewAsType(source, R.id.facility_sub_detail, "field 'facilitySubDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FacilitiesAdapter.FacilitiesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared first, any later unbind fails the check above.
    this.target = null;

    target.image = null;
    target.facilityName = null;
    target.facilitySubDetail = null;
  }
}
