/*
 * Wires a BearerMembersFragment's view fields to the views in its inflated layout and clears them
 * again. The constructor looks up four views by id, each one required and cast to the field's
 * type. unbind may be called only once, and after it the fragment's fields are null.
 */
package com.fentalin.chandigarhclub.view.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.chandigarhclub.R;

public class BearerMembersFragment_ViewBinding implements Unbinder {
  private BearerMembersFragment target;

  public BearerMembersFragment_ViewBinding(BearerMembersFragment target, View source) {
    this.target = target;

    target.founderMembersDiscription = Utils.findRequiredViewAsType(source, R.id.founderMembersDiscription, "field 'founderMembersDiscription'", WebView.class);
    target.recyclerViewFounderMembers = Utils.findRequiredViewAsType(source, R.id.recyclerViewFounderMembers, "field 'recyclerViewFounderMembers'", RecyclerView.class);
    target.founderMembersDataLayout = Utils.findRequiredViewAsType(source, R.id.founderMembersDataLayout, "field 'founderMembersDataLayout'", RelativeLayout.class);
    target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BearerMembersFragment target = this.target;
    // A second unbind call fails here rather than clearing fields of a target it no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before nulling the fields is what makes any later call hit the check
    // above.
    this.target = null;

    target.founderMembersDiscription = null;
    target.recyclerViewFounderMembers = null;
    target.founderMembersDataLayout = null;
    target.noIntenetConnectedLayout = null;
  }
}
