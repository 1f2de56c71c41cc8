/*
 * Connects MembershipFragment's four view fields to the views in an inflated layout and
 * disconnects them again. The constructor looks each id up in source and casts it to the field's
 * type. A missing view or a wrong type fails there, naming the field. unbind clears its own target
 * reference first, so a second call throws IllegalStateException.
 */
package com.fentalin.chandigarhclub.view.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.chandigarhclub.R;

public class MembershipFragment_ViewBinding implements Unbinder {
  private MembershipFragment target;

  public MembershipFragment_ViewBinding(MembershipFragment target, View source) {
    this.target = target;

    target.membershipDescription = Utils.findRequiredViewAsType(source, R.id.membership_description, "field 'membershipDescription'", WebView.class);
    target.recyclerViewMembership = Utils.findRequiredViewAsType(source, R.id.recyclerViewMembership, "field 'recyclerViewMembership'", RecyclerView.class);
    target.membershipDataLayout = Utils.findRequiredViewAsType(source, R.id.membershipDataLayout, "field 'membershipDataLayout'", LinearLayout.class);
    target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MembershipFragment target = this.target;
    // The null target marks bindings already cleared, which makes a repeated unbind fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.membershipDescription = null;
    target.recyclerViewMembership = null;
    target.membershipDataLayout = null;
    target.noIntenetConnectedLayout = null;
  }
}
