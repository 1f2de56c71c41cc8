/*
 * Assigns the five text views of a bill item row to the holder's fields by id when constructed,
 * and unbind nulls them again. unbind may run only once, because a cleared target makes a second
 * call throw.
 */
package com.fentalin.chandigarhclub.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.chandigarhclub.R;

public class LedgerDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LedgerDetailAdapter.ViewHolder target;

  public LedgerDetailAdapter$ViewHolder_ViewBinding(LedgerDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup fails with an error naming the quoted field if the id is absent from
    // the row or the view is not a TextView.
    target.srNo = Utils.findRequiredViewAsType(source, R.id.srNo, "field 'srNo'", TextView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.itemName, "field 'itemName'", TextView.class);
    target.qty = Utils.findRequiredViewAsType(source, R.id.qty, "field 'qty'", TextView.class);
    target.rate = Utils.findRequiredViewAsType(source, R.id.rate, "field 'rate'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
  }

  @Override
  public void unbind() {
    LedgerDetailAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran; clearing it before nulling the views is what makes a
    // repeat call detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srNo = null;
    target.itemName = null;
    target.qty = null;
    target.rate = null;
    target.amount = null;
  }
}
