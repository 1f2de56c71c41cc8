/*
 * Connects MemberProfileFragment's view fields and click handler to the views of its inflated
 * layout, and undoes that connection. The constructor looks up each required view by id and casts
 * it into the matching fragment field. The six clickable views also get a listener that forwards
 * to onViewClicked, and this class keeps them so unbind can detach them. unbind sets the
 * fragment's fields and these references to null, and it can run only once.
 */
package com.fentalin.chandigarhclub.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentalin.chandigarhclub.R;

public class MemberProfileFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private MemberProfileFragment target;

  private View accountDetailView;

  private View accountStatementView;

  private View payNowView;

  /**
   * The three mail buttons have no field in the fragment, so these references are unbind's only
   * way to reach them.
   */
  private View queryBtnView;

  private View feedbackBtnView;

  private View bookingBtnView;

  /**
   * Each lookup throws with its description string when the id is missing from source or the view
   * has another type. The strings only feed that message.
   */
  public MemberProfileFragment_ViewBinding(final MemberProfileFragment target, View source) {
    this.target = target;

    View view;
    target.headerCoverImage = Utils.findRequiredViewAsType(source, R.id.header_cover_image, "field 'headerCoverImage'", ImageView.class);
    target.userProfilePhoto = Utils.findRequiredViewAsType(source, R.id.user_profile_photo, "field 'userProfilePhoto'", ImageView.class);
    target.addFriend = Utils.findRequiredViewAsType(source, R.id.add_friend, "field 'addFriend'", ImageView.class);
    target.logout1 = Utils.findRequiredViewAsType(source, R.id.logout1, "field 'logout1'", ImageView.class);
    target.welcome = Utils.findRequiredViewAsType(source, R.id.welcome, "field 'welcome'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.category = Utils.findRequiredViewAsType(source, R.id.category, "field 'category'", TextView.class);
    target.memcode = Utils.findRequiredViewAsType(source, R.id.memcode, "field 'memcode'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.profileLayout = Utils.findRequiredViewAsType(source, R.id.profile_layout, "field 'profileLayout'", RelativeLayout.class);
    // The same view object is both cast into the fragment's field and given the click listener.
    view = Utils.findRequiredView(source, R.id.account_detail, "field 'accountDetail' and method 'onViewClicked'");
    target.accountDetail = Utils.castView(view, R.id.account_detail, "field 'accountDetail'", TextView.class);
    accountDetailView = view;
    // The debouncing listener drops repeated clicks that arrive before the current one has been
    // handled. It passes the clicked view on so onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_statement, "field 'accountStatement' and method 'onViewClicked'");
    target.accountStatement = Utils.castView(view, R.id.account_statement, "field 'accountStatement'", TextView.class);
    accountStatementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_now, "field 'payNow' and method 'onViewClicked'");
    target.payNow = Utils.castView(view, R.id.pay_now, "field 'payNow'", TextView.class);
    payNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This button gets only a listener and no field in the fragment.
    view = Utils.findRequiredView(source, R.id.queryBtn, "method 'onViewClicked'");
    queryBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedbackBtn, "method 'onViewClicked'");
    feedbackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bookingBtn, "method 'onViewClicked'");
    bookingBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MemberProfileFragment target = this.target;
    // A second call throws IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields releases the destroyed view hierarchy while the fragment
    // itself lives on. Code that reads these fields afterwards sees null.
    target.headerCoverImage = null;
    target.userProfilePhoto = null;
    target.addFriend = null;
    target.logout1 = null;
    target.welcome = null;
    target.name = null;
    target.category = null;
    target.memcode = null;
    target.balance = null;
    target.profileLayout = null;
    target.accountDetail = null;
    target.accountStatement = null;
    target.payNow = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the fragment.
    accountDetailView.setOnClickListener(null);
    accountDetailView = null;
    accountStatementView.setOnClickListener(null);
    accountStatementView = null;
    payNowView.setOnClickListener(null);
    payNowView = null;
    queryBtnView.setOnClickListener(null);
    queryBtnView = null;
    feedbackBtnView.setOnClickListener(null);
    feedbackBtnView = null;
    bookingBtnView.setOnClickListener(null);
    bookingBtnView = null;
  }
}
