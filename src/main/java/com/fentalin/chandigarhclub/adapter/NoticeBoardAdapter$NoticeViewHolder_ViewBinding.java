/*
 * Looks up the six views of a notice-board row by id, casting all but the divider to their widget
 * types. It stores them in a NoticeBoardAdapter.NoticeViewHolder and nulls them again on unbind.
 */
package com.fentalin.chandigarhclub.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.chandigarhclub.R;

public class NoticeBoardAdapter$NoticeViewHolder_ViewBinding implements Unbinder {
  private NoticeBoardAdapter.NoticeViewHolder target;

  public NoticeBoardAdapter$NoticeViewHolder_ViewBinding(NoticeBoardAdapter.NoticeViewHolder target, View source) {
    this.target = target;

    target.imageChamp = Utils.findRequiredViewAsType(source, R.id.image_champ, "field 'imageChamp'", ImageView.class);
    target.layImage = Utils.findRequiredViewAsType(source, R.id.layImage, "field 'layImage'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    // The divider is kept as a plain View, so it is looked up without a type check.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NoticeBoardAdapter.NoticeViewHolder target = this.target;
    // Calling unbind a second time throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageChamp = null;
    target.layImage = null;
    target.name = null;
    target.description = null;
    target.viewDivider = null;
    target.linearLayout = null;
  }
}
