/*
 * Connects MyCartFragment's layout, image, text and retry-button fields to an inflated layout and
 * routes taps on the retry button to the fragment's onViewClicked. Each view is looked up by id
 * and cast to its field's type, failing in the constructor if one is missing. unbind nulls the
 * fields, detaches the click listener so the button no longer refers to the fragment, and throws
 * if it runs a second time.
 */
package com.fentalin.chandigarhclub.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentalin.chandigarhclub.R;

public class MyCartFragment_ViewBinding implements Unbinder {
  private MyCartFragment target;

  /**
   * Holds the retry button so unbind can remove the listener that this constructor set.
   */
  private View view7f090264;

  public MyCartFragment_ViewBinding(final MyCartFragment target, View source) {
    this.target = target;

    View view;
    target.notificationsDataLayout = Utils.findRequiredViewAsType(source, R.id.notificationsDataLayout, "field 'notificationsDataLayout'", RelativeLayout.class);
    target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
    target.noInternetImage = Utils.findRequiredViewAsType(source, R.id.noInternetImage, "field 'noInternetImage'", ImageView.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.noDataText, "field 'noDataText'", TextView.class);
    // One lookup serves both the retryBtn field and the click binding, and the description string
    // names both for the error message.
    view = Utils.findRequiredView(source, R.id.retryBtn, "field 'retryBtn' and method 'onViewClicked'");
    target.retryBtn = Utils.castView(view, R.id.retryBtn, "field 'retryBtn'", Button.class);
    view7f090264 = view;
    // DebouncingOnClickListener filters out rapid repeated taps before onViewClicked is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyCartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notificationsDataLayout = null;
    target.noIntenetConnectedLayout = null;
    target.noInternetImage = null;
    target.noDataText = null;
    target.retryBtn = null;

    // Removing the listener drops the button's reference to the fragment through the anonymous
    // listener.
    view7f090264.setOnClickListener(null);
    view7f090264 = null;
  }
}
