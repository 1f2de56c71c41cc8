/*
 * Looks up the login-with-OTP fragment's no-internet layout, image, text and retry button in a
 * root view and stores them in the fragment's fields. It also wires the retry button so that a
 * click calls the fragment's onViewClicked. All lookups happen in the constructor, which fails if
 * a required view is missing or has the wrong type. unbind may run only once: it clears the fields
 * and detaches the click listener.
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

public class LoginWithOtpFragment_ViewBinding implements Unbinder {
  private LoginWithOtpFragment target;

  /**
   * Keeps the retry button so that unbind can remove the listener set in the constructor.
   */
  private View view7f090264;

  public LoginWithOtpFragment_ViewBinding(final LoginWithOtpFragment target, View source) {
    this.target = target;

    View view;
    target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
    target.noInternetImage = Utils.findRequiredViewAsType(source, R.id.noInternetImage, "field 'noInternetImage'", ImageView.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.noDataText, "field 'noDataText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.retryBtn, "field 'retryBtn' and method 'onViewClicked'");
    target.retryBtn = Utils.castView(view, R.id.retryBtn, "field 'retryBtn'", Button.class);
    view7f090264 = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so one burst of clicks triggers a
    // single onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LoginWithOtpFragment target = this.target;
    // target is nulled on the first unbind, so a second call lands here and throws.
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
