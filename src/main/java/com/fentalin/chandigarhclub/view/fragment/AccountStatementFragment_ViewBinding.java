/*
 * Connects AccountStatementFragment's annotated fields to views in its inflated layout and routes
 * submit-button clicks to onViewClicked. The constructor looks up each view by id, and a missing
 * or wrongly typed view fails with the field's name in the message. unbind nulls every field and
 * detaches the click listener, and may run only once.
 */
package com.fentalin.chandigarhclub.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.fentalin.chandigarhclub.R;

public class AccountStatementFragment_ViewBinding implements Unbinder {
  private AccountStatementFragment target;

  /**
   * Holds the submit button so unbind can remove the listener attached here.
   */
  private View view7f09011c;

  public AccountStatementFragment_ViewBinding(final AccountStatementFragment target, View source) {
    this.target = target;

    View view;
    target.startDate = Utils.findRequiredViewAsType(source, R.id.start_date, "field 'startDate'", EditText.class);
    target.inputStartDate = Utils.findRequiredViewAsType(source, R.id.input_start_date, "field 'inputStartDate'", TextInputLayout.class);
    target.endDate = Utils.findRequiredViewAsType(source, R.id.end_date, "field 'endDate'", EditText.class);
    target.inputEndDate = Utils.findRequiredViewAsType(source, R.id.input_end_date, "field 'inputEndDate'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.date_submit, "field 'dateSubmit' and method 'onViewClicked'");
    target.dateSubmit = Utils.castView(view, R.id.date_submit, "field 'dateSubmit'", Button.class);
    view7f09011c = view;
    // The debouncing listener lets a quick double tap trigger onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.searchLay = Utils.findRequiredViewAsType(source, R.id.search_lay, "field 'searchLay'", LinearLayout.class);
    target.recyclerViewLedgerList = Utils.findRequiredViewAsType(source, R.id.recyclerViewLedgerList, "field 'recyclerViewLedgerList'", RecyclerView.class);
    target.ledgesListDataLayout = Utils.findRequiredViewAsType(source, R.id.ledgesListDataLayout, "field 'ledgesListDataLayout'", RelativeLayout.class);
    target.appLogo = Utils.findRequiredViewAsType(source, R.id.app_logo, "field 'appLogo'", ImageView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_noData, "field 'rlNoData'", RelativeLayout.class);
    target.ledgerLay = Utils.findRequiredViewAsType(source, R.id.ledger_lay, "field 'ledgerLay'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AccountStatementFragment target = this.target;
    // target is cleared on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startDate = null;
    target.inputStartDate = null;
    target.endDate = null;
    target.inputEndDate = null;
    target.dateSubmit = null;
    target.searchLay = null;
    target.recyclerViewLedgerList = null;
    target.ledgesListDataLayout = null;
    target.appLogo = null;
    target.message = null;
    target.rlNoData = null;
    target.ledgerLay = null;

    // Removing the listener drops its reference to the fragment held through target.
    view7f09011c.setOnClickListener(null);
    view7f09011c = null;
  }
}
