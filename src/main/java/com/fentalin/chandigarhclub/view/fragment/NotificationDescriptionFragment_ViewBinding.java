/*
 * Binds the title, body and slider views of the notification detail layout to
 * NotificationDescriptionFragment's fields by id, and fails at bind time if a view is missing or
 * of another type. unbind nulls those three fields and throws if it is called a second time.
 */
package com.fentalin.chandigarhclub.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.slider.library.SliderLayout;
import com.fentalin.chandigarhclub.R;

public class NotificationDescriptionFragment_ViewBinding implements Unbinder {
  private NotificationDescriptionFragment target;

  public NotificationDescriptionFragment_ViewBinding(NotificationDescriptionFragment target,
      View source) {
    this.target = target;

    // The fragment's setData writes to these three fields, so it works only after this constructor
    // has run.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textDesc = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'textDesc'", TextView.class);
    target.sliderNotification = Utils.findRequiredViewAsType(source, R.id.sliderNotification, "field 'sliderNotification'", SliderLayout.class);
  }

  @Override
  public void unbind() {
    NotificationDescriptionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.textDesc = null;
    target.sliderNotification = null;
  }
}
