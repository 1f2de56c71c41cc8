/*
 * Connects the view fields of LadgerDetailFragment2 to the views of its inflated layout and sends
 * clicks on the print and retry buttons to its onViewClicked. The constructor looks up each id in
 * the source view and writes the result into the fragment's field; unbind reverses this by nulling
 * every field and removing both click listeners. The two clickable views are also kept here so
 * unbind can detach their listeners. A binding serves one view lifetime, since unbind can run only
 * once.
 */
package com.fentalin.chandigarhclub.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentalin.chandigarhclub.R;

public class LadgerDetailFragment2_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private LadgerDetailFragment2 target;

  /**
   * Kept only so unbind can remove its listener.
   */
  private View printScreenClickView;

  private View retryBtnClickView;

  /**
   * Every lookup is required: a missing id or a view of the wrong class throws, naming the field
   * in the message, so the layout and the fragment's fields must stay in step.
   */
  @UiThread
  public LadgerDetailFragment2_ViewBinding(LadgerDetailFragment2 target, View source) {
    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
    target.billdetailTag = Utils.findRequiredViewAsType(source, R.id.billdetailTag, "field 'billdetailTag'", TextView.class);
    View view;
    // The print view is looked up once, then used both as the field value and as the click source.
    view = Utils.findRequiredView(source, R.id.printScreen, "field 'printScreen' and method 'onViewClicked'");
    target.printScreen = Utils.castView(view, R.id.printScreen, "field 'printScreen'", ImageView.class);
    printScreenClickView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.comName = Utils.findRequiredViewAsType(source, R.id.comName, "field 'comName'", TextView.class);
    target.comAddress = Utils.findRequiredViewAsType(source, R.id.comAddress, "field 'comAddress'", TextView.class);
    target.comCityState = Utils.findRequiredViewAsType(source, R.id.comCityState, "field 'comCityState'", TextView.class);
    target.voucherNumber = Utils.findRequiredViewAsType(source, R.id.voucherNumber, "field 'voucherNumber'", TextView.class);
    target.billDate = Utils.findRequiredViewAsType(source, R.id.billDate, "field 'billDate'", TextView.class);
    target.recyclerViewBillDetail = Utils.findRequiredViewAsType(source, R.id.recyclerViewBillDetail, "field 'recyclerViewBillDetail'", RecyclerView.class);
    target.totalDrAmount = Utils.findRequiredViewAsType(source, R.id.totalDrAmount, "field 'totalDrAmount'", TextView.class);
    target.gstnumber = Utils.findRequiredViewAsType(source, R.id.gstnumber, "field 'gstnumber'", TextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", LinearLayout.class);
    // R.id.view is bound as a plain View, so no cast is needed.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.memberName = Utils.findRequiredViewAsType(source, R.id.memberName, "field 'memberName'", TextView.class);
    target.memberAddress = Utils.findRequiredViewAsType(source, R.id.memberAddress, "field 'memberAddress'", TextView.class);
    target.memberCity = Utils.findRequiredViewAsType(source, R.id.memberCity, "field 'memberCity'", TextView.class);
    target.mainLayouyt = Utils.findRequiredViewAsType(source, R.id.mainLayouyt, "field 'mainLayouyt'", RelativeLayout.class);
    target.noInternetImage = Utils.findRequiredViewAsType(source, R.id.noInternetImage, "field 'noInternetImage'", ImageView.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.noDataText, "field 'noDataText'", TextView.class);
    // The retry view follows the same lookup, cast and listener steps as the print view.
    view = Utils.findRequiredView(source, R.id.retryBtn, "field 'retryBtn' and method 'onViewClicked'");
    target.retryBtn = Utils.castView(view, R.id.retryBtn, "field 'retryBtn'", Button.class);
    retryBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
  }

  /**
   * Runs once; a second call finds target null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    LadgerDetailFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views, so a later call sees the cleared state even though
    // the local copy is still used below.
    this.target = null;

    target.scrollView = null;
    target.main = null;
    target.billdetailTag = null;
    target.printScreen = null;
    target.comName = null;
    target.comAddress = null;
    target.comCityState = null;
    target.voucherNumber = null;
    target.billDate = null;
    target.recyclerViewBillDetail = null;
    target.totalDrAmount = null;
    target.gstnumber = null;
    target.topLayout = null;
    target.view = null;
    target.memberName = null;
    target.memberAddress = null;
    target.memberCity = null;
    target.mainLayouyt = null;
    target.noInternetImage = null;
    target.noDataText = null;
    target.retryBtn = null;
    target.noIntenetConnectedLayout = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which keep a
    // reference to the fragment.
    printScreenClickView.setOnClickListener(null);
    printScreenClickView = null;
    retryBtnClickView.setOnClickListener(null);
    retryBtnClickView = null;
  }
}
