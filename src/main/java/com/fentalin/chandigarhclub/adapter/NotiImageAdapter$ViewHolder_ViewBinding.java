/*
 * Looks up the image and main layout views in an inflated row and stores them in a
 * NotiImageAdapter.ViewHolder, then clears those references again on unbind.
 */
package com.fentalin.chandigarhclub.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.chandigarhclub.R;

public class NotiImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NotiImageAdapter.ViewHolder target;

  public NotiImageAdapter$ViewHolder_ViewBinding(NotiImageAdapter.ViewHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_Layout, "field 'mainLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NotiImageAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so unbind may run only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.mainLayout = null;
  }
}
