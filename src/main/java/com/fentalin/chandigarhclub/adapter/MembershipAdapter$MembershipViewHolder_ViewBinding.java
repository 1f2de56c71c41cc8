/*
 * Attaches the single feature TextView of a membership row to a
 * MembershipAdapter.MembershipViewHolder and detaches it again. The constructor finds the view by
 * id and type and throws if it is missing. unbind clears the field and the holder reference, and a
 * second unbind throws.
 */
package com.fentalin.chandigarhclub.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.chandigarhclub.R;

public class MembershipAdapter$MembershipViewHolder_ViewBinding implements Unbinder {
  private MembershipAdapter.MembershipViewHolder target;

  public MembershipAdapter$MembershipViewHolder_ViewBinding(
      MembershipAdapter.MembershipViewHolder target, View source) {
    this.target = target;

    target.membershipFeature = Utils.findRequiredViewAsType(source, R.id.membershipFeature, "field 'membershipFeature'", TextView.class);
  }

  @Override
  public void unbind() {
    MembershipAdapter.MembershipViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.membershipFeature = null;
  }
}
