/*
 * Binds the four view fields of FounderMembersFragment to views in its inflated layout, and clears
 * them again on unbind. ButterKnife.bind creates it in onCreateView and onDestroyView calls
 * unbind, so the fields hold views only between those two calls.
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

public class FounderMembersFragment_ViewBinding implements Unbinder {
  private FounderMembersFragment target;

  /**
   * Each lookup finds the view by id and casts it to the field's type; findRequiredViewAsType
   * throws if the layout lacks the id, so a missing view fails at bind time.
   */
  public FounderMembersFragment_ViewBinding(FounderMembersFragment target, View source) {
    this.target = target;

    target.founderMembersDiscription = Utils.findRequiredViewAsType(source, R.id.founderMembersDiscription, "field 'founderMembersDiscription'", WebView.class);
    target.recyclerViewFounderMembers = Utils.findRequiredViewAsType(source, R.id.recyclerViewFounderMembers, "field 'recyclerViewFounderMembers'", RecyclerView.class);
    target.founderMembersDataLayout = Utils.findRequiredViewAsType(source, R.id.founderMembersDataLayout, "field 'founderMembersDataLayout'", RelativeLayout.class);
    target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FounderMembersFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.founderMembersDiscription = null;
    target.recyclerViewFounderMembers = null;
    target.founderMembersDataLayout = null;
    target.noIntenetConnectedLayout = null;
  }
}
