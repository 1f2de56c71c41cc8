/*
 * Connects each view field of a ledger row holder to the view with the matching id inside the
 * inflated row, and later releases those references. The constructor performs every lookup at
 * once, so it must receive the holder together with the root view of the row layout. ButterKnife's
 * required lookups fail with an error naming the quoted field if an id is missing or the view has
 * another type. unbind is meant to run once after construction: it clears the holder's fields, and
 * a second call throws.
 */
package com.fentalin.chandigarhclub.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.chandigarhclub.R;

/**
 * Implements Unbinder, the type ButterKnife.bind returns, so the caller can undo this binding
 * later.
 */
public class LedgeListAdapter$LedgeViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being populated; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private LedgeListAdapter.LedgeViewHolder target;

  public LedgeListAdapter$LedgeViewHolder_ViewBinding(LedgeListAdapter.LedgeViewHolder target,
      View source) {
    this.target = target;

    // The fields ending in 1, up to cardView1, form the summary group that the adapter shows only
    // on the first row.
    target.AmountText1 = Utils.findRequiredViewAsType(source, R.id.Amount_text1, "field 'AmountText1'", TextView.class);
    target.Amount1 = Utils.findRequiredViewAsType(source, R.id.Amount1, "field 'Amount1'", TextView.class);
    target.billnumText1 = Utils.findRequiredViewAsType(source, R.id.billnum_text1, "field 'billnumText1'", TextView.class);
    target.billnum1 = Utils.findRequiredViewAsType(source, R.id.billnum1, "field 'billnum1'", TextView.class);
    target.billnumLay1 = Utils.findRequiredViewAsType(source, R.id.billnum_lay1, "field 'billnumLay1'", LinearLayout.class);
    target.narrationText1 = Utils.findRequiredViewAsType(source, R.id.narration_text1, "field 'narrationText1'", TextView.class);
    target.Narration1 = Utils.findRequiredViewAsType(source, R.id.Narration1, "field 'Narration1'", TextView.class);
    target.CompanyNameText1 = Utils.findRequiredViewAsType(source, R.id.CompanyName_text1, "field 'CompanyNameText1'", TextView.class);
    target.CompanyName1 = Utils.findRequiredViewAsType(source, R.id.CompanyName1, "field 'CompanyName1'", TextView.class);
    target.cardView1 = Utils.findRequiredViewAsType(source, R.id.card_view1, "field 'cardView1'", CardView.class);
    // The remaining fields, ending with cardView, form the entry card that the adapter fills for
    // every row.
    target.BillDateText = Utils.findRequiredViewAsType(source, R.id.BillDate_text, "field 'BillDateText'", TextView.class);
    target.BillDate = Utils.findRequiredViewAsType(source, R.id.BillDate, "field 'BillDate'", TextView.class);
    target.billdtaeLay = Utils.findRequiredViewAsType(source, R.id.billdtae_lay, "field 'billdtaeLay'", LinearLayout.class);
    target.AmountText = Utils.findRequiredViewAsType(source, R.id.Amount_text, "field 'AmountText'", TextView.class);
    target.Amount = Utils.findRequiredViewAsType(source, R.id.Amount, "field 'Amount'", TextView.class);
    target.billnumText = Utils.findRequiredViewAsType(source, R.id.billnum_text, "field 'billnumText'", TextView.class);
    target.billnum = Utils.findRequiredViewAsType(source, R.id.billnum, "field 'billnum'", TextView.class);
    target.billnumLay = Utils.findRequiredViewAsType(source, R.id.billnum_lay, "field 'billnumLay'", LinearLayout.class);
    target.narrationText = Utils.findRequiredViewAsType(source, R.id.narration_text, "field 'narrationText'", TextView.class);
    target.Narration = Utils.findRequiredViewAsType(source, R.id.Narration, "field 'Narration'", TextView.class);
    target.CompanyNameText = Utils.findRequiredViewAsType(source, R.id.CompanyName_text, "field 'CompanyNameText'", TextView.class);
    target.CompanyName = Utils.findRequiredViewAsType(source, R.id.CompanyName, "field 'CompanyName'", TextView.class);
    target.CrAmountText = Utils.findRequiredViewAsType(source, R.id.CrAmount_text, "field 'CrAmountText'", TextView.class);
    target.CrAmount = Utils.findRequiredViewAsType(source, R.id.CrAmount, "field 'CrAmount'", TextView.class);
    target.DrAmountText = Utils.findRequiredViewAsType(source, R.id.DrAmount_text, "field 'DrAmountText'", TextView.class);
    target.DrAmount = Utils.findRequiredViewAsType(source, R.id.DrAmount, "field 'DrAmount'", TextView.class);
    target.BalanceText = Utils.findRequiredViewAsType(source, R.id.Balance_text, "field 'BalanceText'", TextView.class);
    target.Balance = Utils.findRequiredViewAsType(source, R.id.Balance, "field 'Balance'", TextView.class);
    target.CrDrText = Utils.findRequiredViewAsType(source, R.id.CrDr_text, "field 'CrDrText'", TextView.class);
    target.CrDr = Utils.findRequiredViewAsType(source, R.id.CrDr, "field 'CrDr'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before any view is nulled, so a
    // second unbind sees null and throws instead of touching the holder again.
    LedgeListAdapter.LedgeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the holder's references to the row's views, so those fields
    // must not be used until the holder is bound again.
    target.AmountText1 = null;
    target.Amount1 = null;
    target.billnumText1 = null;
    target.billnum1 = null;
    target.billnumLay1 = null;
    target.narrationText1 = null;
    target.Narration1 = null;
    target.CompanyNameText1 = null;
    target.CompanyName1 = null;
    target.cardView1 = null;
    target.BillDateText = null;
    target.BillDate = null;
    target.billdtaeLay = null;
    target.AmountText = null;
    target.Amount = null;
    target.billnumText = null;
    target.billnum = null;
    target.billnumLay = null;
    target.narrationText = null;
    target.Narration = null;
    target.CompanyNameText = null;
    target.CompanyName = null;
    target.CrAmountText = null;
    target.CrAmount = null;
    target.DrAmountText = null;
    target.DrAmount = null;
    target.BalanceText = null;
    target.Balance = null;
    target.CrDrText = null;
    target.CrDr = null;
    target.cardView = null;
  }
}
