/*
 * Binds the clubFeatures text view of an AboutClubAdapter row holder from its row view, and unbind
 * clears that reference again.
 */
package com.fentalin.chandigarhclub.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.chandigarhclub.R;

public class AboutClubAdapter$MembershipViewHolder_ViewBinding implements Unbinder {
  private AboutClubAdapter.MembershipViewHolder target;

  public AboutClubAdapter$MembershipViewHolder_ViewBinding(AboutClubAdapter.MembershipViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row view has no clubFeatures id or that view is not a TextView; the message
    // names the holder field.
    target.clubFeatures = Utils.findRequiredViewAsType(source, R.id.clubFeatures, "field 'clubFeatures'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutClubAdapter.MembershipViewHolder target = this.target;
    // The first unbind nulls target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clubFeatures = null;
  }
}
