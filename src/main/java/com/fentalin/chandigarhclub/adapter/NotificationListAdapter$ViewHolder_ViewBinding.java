/*
 * Looks up the ten bound views of a notification row by id, checking each against its widget type,
 * and writes them into a NotificationListAdapter.ViewHolder. Unbind clears all ten and detaches
 * the holder.
 */
package com.fentalin.chandigarhclub.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.chandigarhclub.R;

public class NotificationListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind, and a null value marks the bindings as cleared.
   */
  private NotificationListAdapter.ViewHolder target;

  public NotificationListAdapter$ViewHolder_ViewBinding(NotificationListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent from the row layout or the view has a
    // different type, and the quoted field name is what its error message reports.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.textCountDown = Utils.findRequiredViewAsType(source, R.id.text_count_down, "field 'textCountDown'", TextView.class);
    target.linearCount = Utils.findRequiredViewAsType(source, R.id.linear_count, "field 'linearCount'", LinearLayout.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textDesc = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'textDesc'", TextView.class);
    target.mainLinear = Utils.findRequiredViewAsType(source, R.id.main_linear, "field 'mainLinear'", LinearLayout.class);
    target.notificationTime = Utils.findRequiredViewAsType(source, R.id.notification_time, "field 'notificationTime'", TextView.class);
    target.RelativeLayout1 = Utils.findRequiredViewAsType(source, R.id.RelativeLayout1, "field 'RelativeLayout1'", RelativeLayout.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_Layout, "field 'mainLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NotificationListAdapter.ViewHolder target = this.target;
    // Unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only these ten fields are cleared. The holder's swipe layout is set outside ButterKnife and
    // keeps its reference.
    target.image = null;
    target.textCountDown = null;
    target.linearCount = null;
    target.textTitle = null;
    target.textDesc = null;
    target.mainLinear = null;
    target.notificationTime = null;
    target.RelativeLayout1 = null;
    target.cardView = null;
    target.mainLayout = null;
  }
}
