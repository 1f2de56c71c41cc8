/*
 * Assigns the five views of a BoardManagementAdapter row holder from its row view: loading
 * indicator, photo, name, post text and root layout. unbind clears them all. Each lookup throws at
 * once if the id is missing or the view has a different class.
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

public class BoardManagementAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BoardManagementAdapter.ViewHolder target;

  public BoardManagementAdapter$ViewHolder_ViewBinding(BoardManagementAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The string argument names the holder field, so a failed lookup says which binding broke.
    target.imageLoader = Utils.findRequiredViewAsType(source, R.id.imageLoader, "field 'imageLoader'", AVLoadingIndicatorView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textPost = Utils.findRequiredViewAsType(source, R.id.text_Post, "field 'textPost'", TextView.class);
    // main_linear must be a RelativeLayout in the row layout, or this type check throws.
    target.mainLinear = Utils.findRequiredViewAsType(source, R.id.main_linear, "field 'mainLinear'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BoardManagementAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target makes every later unbind call throw.
    this.target = null;

    target.imageLoader = null;
    target.image = null;
    target.textName = null;
    target.textPost = null;
    target.mainLinear = null;
  }
}
