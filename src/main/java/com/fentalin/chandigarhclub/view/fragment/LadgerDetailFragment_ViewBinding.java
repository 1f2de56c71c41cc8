/*
 * Connects the view fields of LadgerDetailFragment to the views of its inflated layout and sends
 * clicks on the print and retry buttons to its onViewClicked. The constructor resolves every id in
 * the source view and stores it in the fragment; unbind nulls every field and removes both click
 * listeners. This layout carries more than the one for LadgerDetailFragment2: totals, tax, cess
 * and discount fields, their row layouts and several item name labels. The gstnumber field is read
 * from the gstnumber1 id, so that field name and its id differ.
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

public class LadgerDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private LadgerDetailFragment target;

  /**
   * Kept only so unbind can remove its listener.
   */
  private View printScreenClickView;

  private View retryBtnClickView;

  /**
   * Each lookup throws when the id is missing or the view has another class, so every id named
   * here has to exist in the fragment's layout.
   */
  @UiThread
  public LadgerDetailFragment_ViewBinding(LadgerDetailFragment target, View source) {
    this.target = target;

    target.comName = Utils.findRequiredViewAsType(source, R.id.comName, "field 'comName'", TextView.class);
    target.comAddress = Utils.findRequiredViewAsType(source, R.id.comAddress, "field 'comAddress'", TextView.class);
    target.comCityState = Utils.findRequiredViewAsType(source, R.id.comCityState, "field 'comCityState'", TextView.class);
    target.voucherNumber = Utils.findRequiredViewAsType(source, R.id.voucherNumber, "field 'voucherNumber'", TextView.class);
    target.billDate = Utils.findRequiredViewAsType(source, R.id.billDate, "field 'billDate'", TextView.class);
    target.recyclerViewBillDetail = Utils.findRequiredViewAsType(source, R.id.recyclerViewBillDetail, "field 'recyclerViewBillDetail'", RecyclerView.class);
    // The quantity and amount totals are bound as plain TextViews; their values are set by the
    // fragment.
    target.totalQty = Utils.findRequiredViewAsType(source, R.id.totalQty, "field 'totalQty'", TextView.class);
    target.totalAmount = Utils.findRequiredViewAsType(source, R.id.totalAmount, "field 'totalAmount'", TextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", LinearLayout.class);
    // tax1, tax2, totalCess and totalDiscount are separate text fields, each with its own row
    // layout bound further down.
    target.tax1 = Utils.findRequiredViewAsType(source, R.id.tax1, "field 'tax1'", TextView.class);
    target.tax2 = Utils.findRequiredViewAsType(source, R.id.tax2, "field 'tax2'", TextView.class);
    target.totalCess = Utils.findRequiredViewAsType(source, R.id.totalCess, "field 'totalCess'", TextView.class);
    target.totalDiscount = Utils.findRequiredViewAsType(source, R.id.totalDiscount, "field 'totalDiscount'", TextView.class);
    // middleLayout and topLayout are bound as LinearLayouts, so a change of container type in the
    // layout would make the cast fail.
    target.middleLayout = Utils.findRequiredViewAsType(source, R.id.middleLayout, "field 'middleLayout'", LinearLayout.class);
    // R.id.view is bound as a plain View, so no cast is needed.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.memberName = Utils.findRequiredViewAsType(source, R.id.memberName, "field 'memberName'", TextView.class);
    target.memberAddress = Utils.findRequiredViewAsType(source, R.id.memberAddress, "field 'memberAddress'", TextView.class);
    target.memberCity = Utils.findRequiredViewAsType(source, R.id.memberCity, "field 'memberCity'", TextView.class);
    target.finalTotal = Utils.findRequiredViewAsType(source, R.id.finalTotal, "field 'finalTotal'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.billdetailTag = Utils.findRequiredViewAsType(source, R.id.billdetailTag, "field 'billdetailTag'", TextView.class);
    target.mainLayouyt = Utils.findRequiredViewAsType(source, R.id.mainLayouyt, "field 'mainLayouyt'", RelativeLayout.class);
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
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
    // These row containers are separate from the text fields above, so the fragment can show or
    // hide a whole row.
    target.totalDiscountLayout = Utils.findRequiredViewAsType(source, R.id.totalDiscountLayout, "field 'totalDiscountLayout'", LinearLayout.class);
    target.tax1Layout = Utils.findRequiredViewAsType(source, R.id.tax1Layout, "field 'tax1Layout'", LinearLayout.class);
    target.tax2Layout = Utils.findRequiredViewAsType(source, R.id.tax2Layout, "field 'tax2Layout'", LinearLayout.class);
    target.totalCessLayout = Utils.findRequiredViewAsType(source, R.id.totalCessLayout, "field 'totalCessLayout'", LinearLayout.class);
    target.grandTotalLayout = Utils.findRequiredViewAsType(source, R.id.grandTotalLayout, "field 'grandTotalLayout'", LinearLayout.class);
    // Four item name labels are bound one by one rather than as a list, so each needs its own id
    // in the layout.
    target.secondItemName = Utils.findRequiredViewAsType(source, R.id.secondItemName, "field 'secondItemName'", TextView.class);
    target.thirdItemName = Utils.findRequiredViewAsType(source, R.id.thirdItemName, "field 'thirdItemName'", TextView.class);
    target.fourthItemName = Utils.findRequiredViewAsType(source, R.id.fourthItemName, "field 'fourthItemName'", TextView.class);
    target.fifthItemName = Utils.findRequiredViewAsType(source, R.id.fifthItemName, "field 'fifthItemName'", TextView.class);
    target.totalRate = Utils.findRequiredViewAsType(source, R.id.totalRate, "field 'totalRate'", TextView.class);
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
    // The id is gstnumber1 while the field is gstnumber, so renaming either one means changing
    // this line.
    target.gstnumber = Utils.findRequiredViewAsType(source, R.id.gstnumber1, "field 'gstnumber'", TextView.class);
  }

  /**
   * Runs once; a second call finds target null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    LadgerDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views, so a later call sees the cleared state even though
    // the local copy is still used below.
    this.target = null;

    // Each field bound in the constructor is set back to null here, so the fragment cannot use
    // views that belong to a destroyed layout.
    target.comName = null;
    target.comAddress = null;
    target.comCityState = null;
    target.voucherNumber = null;
    target.billDate = null;
    target.recyclerViewBillDetail = null;
    target.totalQty = null;
    target.totalAmount = null;
    target.topLayout = null;
    target.tax1 = null;
    target.tax2 = null;
    target.totalCess = null;
    target.totalDiscount = null;
    target.middleLayout = null;
    target.view = null;
    target.memberName = null;
    target.memberAddress = null;
    target.memberCity = null;
    target.finalTotal = null;
    target.scrollView = null;
    target.billdetailTag = null;
    target.mainLayouyt = null;
    target.printScreen = null;
    target.main = null;
    target.totalDiscountLayout = null;
    target.tax1Layout = null;
    target.tax2Layout = null;
    target.totalCessLayout = null;
    target.grandTotalLayout = null;
    target.secondItemName = null;
    target.thirdItemName = null;
    target.fourthItemName = null;
    target.fifthItemName = null;
    target.totalRate = null;
    target.noInternetImage = null;
    target.noDataText = null;
    target.retryBtn = null;
    target.noIntenetConnectedLayout = null;
    target.gstnumber = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which keep a
    // reference to the fragment.
    printScreenClickView.setOnClickListener(null);
    printScreenClickView = null;
    retryBtnClickView.setOnClickListener(null);
    retryBtnClickView = null;
  }
}
