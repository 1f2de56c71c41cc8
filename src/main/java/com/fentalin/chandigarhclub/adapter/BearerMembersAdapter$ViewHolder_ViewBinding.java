/*
 * Assigns the six views of a BearerMembersAdapter row holder from its row view: loading indicator,
 * photo, name, phone, post text and root layout. unbind clears them all. Each lookup throws at
 * once if the row lacks that id or the view has a different class.
 */
package com.fentalin.chandigarhclub.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.chandigarhclub.R;
import com.wang.avi.AVLoadingIndicatorView;

public class BearerMembersAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BearerMembersAdapter.ViewHolder target;

  public BearerMembersAdapter$ViewHolder_ViewBinding(BearerMembersAdapter.ViewHolder target, View source) {
    this.target = target;

    // The string argument names the holder field, so a failed lookup reports which binding broke.
    target.imageLoader = Utils.findRequiredViewAsType(source, R.id.imageLoader, "field 'imageLoader'", AVLoadingIndicatorView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textPhone = Utils.findRequiredViewAsType(source, R.id.text_Phone, "field 'textPhone'", TextView.class);
    target.textPost = Utils.findRequiredViewAsType(source, R.id.text_Post, "field 'textPost'", TextView.class);
    // main_linear must be a RelativeLayout in the row layout, or this type check throws.
    target.mainLinear = Utils.findRequiredViewAsType(source, R.id.main_linear, "field 'mainLinear'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BearerMembersAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target makes every later unbind call throw.
    this.target = null;

    target.imageLoader = null;
    target.image = null;
    target.textName = null;
    target.textPhone = null;
    target.textPost = null;
    target.mainLinear = null;
  }
}
