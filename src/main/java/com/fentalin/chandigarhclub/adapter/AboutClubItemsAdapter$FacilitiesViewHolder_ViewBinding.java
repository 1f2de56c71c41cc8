/*
 * Looks up the image and name views of an AboutClubItemsAdapter row holder and stores them in its
 * fields; unbind clears both references.
 */
package com.fentalin.chandigarhclub.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.chandigarhclub.R;

public class AboutClubItemsAdapter$FacilitiesViewHolder_ViewBinding implements Unbinder {
  private AboutClubItemsAdapter.FacilitiesViewHolder target;

  public AboutClubItemsAdapter$FacilitiesViewHolder_ViewBinding(
      AboutClubItemsAdapter.FacilitiesViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view has another class, so the
    // row layout must hold both views.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.facilityName = Utils.findRequiredViewAsType(source, R.id.facility_name, "field 'facilityName'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutClubItemsAdapter.FacilitiesViewHolder target = this.target;
    // target is nulled just below, so only the first unbind succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.facilityName = null;
  }
}
