/*
 * Connects LoginFragment's annotated fields to views in the given layout and sends clicks on the
 * forgot-password link and the login button to onViewClicked. The constructor looks up each id,
 * casts the view to the field's type and keeps the two clickable views so their listeners can be
 * detached later. unbind nulls every field and listener and can run only once.
 */
package com.fentalin.chandigarhclub.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentalin.chandigarhclub.R;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  private View forgotPasswordLoginView;

  private View loginBtnView;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    target.usernameLogin = Utils.findRequiredViewAsType(source, R.id.username_login, "field 'usernameLogin'", EditText.class);
    target.passwordLogin = Utils.findRequiredViewAsType(source, R.id.password_login, "field 'passwordLogin'", EditText.class);
    target.memberLogin = Utils.findRequiredViewAsType(source, R.id.member_login, "field 'memberLogin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.forgot_password_login, "field 'forgotPasswordLogin' and method 'onViewClicked'");
    target.forgotPasswordLogin = Utils.castView(view, R.id.forgot_password_login, "field 'forgotPasswordLogin'", TextView.class);
    forgotPasswordLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", TextView.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // Setting target to null first makes a second unbind fail with this exception instead of
    // touching views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.usernameLogin = null;
    target.passwordLogin = null;
    target.memberLogin = null;
    target.forgotPasswordLogin = null;
    target.loginBtn = null;

    forgotPasswordLoginView.setOnClickListener(null);
    forgotPasswordLoginView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
  }
}
