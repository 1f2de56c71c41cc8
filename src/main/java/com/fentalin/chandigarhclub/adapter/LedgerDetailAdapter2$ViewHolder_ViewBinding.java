/*
 * Wires the four views of one ledger detail row into a LedgerDetailAdapter2.ViewHolder and later
 * detaches them. The constructor looks each view up by id in the row view and stores it in the
 * holder's fields. unbind nulls those fields and the stored holder, so it may run only once per
 * binding.
 */
package com.fentalin.chandigarhclub.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.chandigarhclub.R;

public class LedgerDetailAdapter2$ViewHolder_ViewBinding implements Unbinder {
  private LedgerDetailAdapter2.ViewHolder target;

  public LedgerDetailAdapter2$ViewHolder_ViewBinding(LedgerDetailAdapter2.ViewHolder target,
      View source) {
    this.target = target;

    // These required lookups throw if the row layout lacks the id or the view is not a TextView,
    // so a layout change fails when the row is created.
    target.srNo = Utils.findRequiredViewAsType(source, R.id.srNo, "field 'srNo'", TextView.class);
    target.details = Utils.findRequiredViewAsType(source, R.id.details, "field 'details'", TextView.class);
    target.drAmount = Utils.findRequiredViewAsType(source, R.id.drAmount, "field 'drAmount'", TextView.class);
    target.viewInrecycler = Utils.findRequiredView(source, R.id.viewInrecycler, "field 'viewInrecycler'");
  }

  @Override
  public void unbind() {
    LedgerDetailAdapter2.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srNo = null;
    target.details = null;
    target.drAmount = null;
    target.viewInrecycler = null;
  }
}
