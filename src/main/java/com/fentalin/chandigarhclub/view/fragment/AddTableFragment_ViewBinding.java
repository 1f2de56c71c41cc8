/*
 * Connects AddTableFragment's four bound fields to views in the inflated layout and sends
 * retry-button taps to onViewClicked, and unbind undoes this. The constructor does the lookups and
 * unbind clears them; a second unbind throws because the target is already null.
 */
package com.fentalin.chandigarhclub.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentalin.chandigarhclub.R;

public class AddTableFragment_ViewBinding implements Unbinder {
  private AddTableFragment target;

  /**
   * Holds the retry button so unbind can remove its click listener.
   */
  private View view7f090264;

  public AddTableFragment_ViewBinding(final AddTableFragment target, View source) {
    this.target = target;

    target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
    target.noInternetImage = Utils.findRequiredViewAsType(source, R.id.noInternetImage, "field 'noInternetImage'", ImageView.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.noDataText, "field 'noDataText'", TextView.class);
    View view;
    // A required lookup fails with the given field description if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.retryBtn, "field 'retryBtn' and method 'onViewClicked'");
    target.retryBtn = Utils.castView(view, R.id.retryBtn, "field 'retryBtn'", Button.class);
    view7f090264 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // triggers one retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddTableFragment target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noIntenetConnectedLayout = null;
    target.noInternetImage = null;
    target.noDataText = null;
    target.retryBtn = null;

    view7f090264.setOnClickListener(null);
    view7f090264 = null;
  }
}
