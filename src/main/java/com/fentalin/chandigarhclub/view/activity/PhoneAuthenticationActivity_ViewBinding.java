/*
 * Connects PhoneAuthenticationActivity's fields to the views in its layout and sends clicks on its
 * three buttons to the activity. The constructor finds each id under the given root, casts the
 * view to the field's type and assigns it. The send, submit and resend views are also kept here,
 * each with a listener that forwards to onViewClicked, which tells them apart by id. unbind clears
 * the activity's fields and these listeners, and it may be called only once.
 */
package com.fentalin.chandigarhclub.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hbb20.CountryCodePicker;
import com.fentalin.chandigarhclub.R;

public class PhoneAuthenticationActivity_ViewBinding implements Unbinder {
  private PhoneAuthenticationActivity target;

  private View sendConfCodeBtnView;

  private View submitButtonView;

  private View resendButtonView;

  @UiThread
  public PhoneAuthenticationActivity_ViewBinding(PhoneAuthenticationActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set;
    // findRequiredView throws on a missing id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneAuthenticationActivity_ViewBinding(final PhoneAuthenticationActivity target,
      View source) {
    this.target = target;

    View view;
    target.logoimage = Utils.findRequiredViewAsType(source, R.id.logoimage, "field 'logoimage'", ImageView.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
    target.ccp = Utils.findRequiredViewAsType(source, R.id.ccp, "field 'ccp'", CountryCodePicker.class);
    target.phonenumberEdit = Utils.findRequiredViewAsType(source, R.id.phonenumberEdit, "field 'phonenumberEdit'", EditText.class);
    // The string names the field and method in the error message if the id is missing.
    view = Utils.findRequiredView(source, R.id.sendConfCodeBtn, "field 'sendConfCodeBtn' and method 'onViewClicked'");
    target.sendConfCodeBtn = Utils.castView(view, R.id.sendConfCodeBtn, "field 'sendConfCodeBtn'", TextView.class);
    sendConfCodeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phonelayout, "field 'phoneLayout'", LinearLayout.class);
    target.otpEdit = Utils.findRequiredViewAsType(source, R.id.otpEdit, "field 'otpEdit'", EditText.class);
    target.otplayout = Utils.findRequiredViewAsType(source, R.id.otplayout, "field 'otplayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'onViewClicked'");
    target.submitButton = Utils.castView(view, R.id.submit_button, "field 'submitButton'", TextView.class);
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.resendButton, "field 'resendButton' and method 'onViewClicked'");
    target.resendButton = Utils.castView(view, R.id.resendButton, "field 'resendButton'", TextView.class);
    resendButtonView = view;
    // Setting a click listener makes a view clickable, so the activity disables resend with
    // setClickable(false) only after binding.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneAuthenticationActivity target = this.target;
    // A repeat call throws, since the fields and listeners are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoimage = null;
    target.textView1 = null;
    target.ccp = null;
    target.phonenumberEdit = null;
    target.sendConfCodeBtn = null;
    target.phoneLayout = null;
    target.otpEdit = null;
    target.otplayout = null;
    target.submitButton = null;
    target.resendButton = null;

    // Removing each listener stops the view from reaching the anonymous listener and, through it,
    // the activity.
    sendConfCodeBtnView.setOnClickListener(null);
    sendConfCodeBtnView = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    resendButtonView.setOnClickListener(null);
    resendButtonView = null;
  }
}
