/*
 * Attaches the view fields of a club list row holder to the views in its row, and detaches them
 * again. The constructor looks up each required id in the row and casts it to the field's type.
 * unbind drops the holder reference and nulls every field, and it may be called only once.
 */
package com.fentalin.chandigarhclub.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.chandigarhclub.R;

public class ClubListAdapter$ClubListViewHolder_ViewBinding implements Unbinder {
  private ClubListAdapter.ClubListViewHolder target;

  @UiThread
  public ClubListAdapter$ClubListViewHolder_ViewBinding(ClubListAdapter.ClubListViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view is of
    // another type, so the layout and the field must change together.
    target.clubName = Utils.findRequiredViewAsType(source, R.id.clubName, "field 'clubName'", TextView.class);
    target.billdtaeLay = Utils.findRequiredViewAsType(source, R.id.billdtae_lay, "field 'billdtaeLay'", LinearLayout.class);
    target.clubAddressTV = Utils.findRequiredViewAsType(source, R.id.clubAddressTV, "field 'clubAddressTV'", TextView.class);
    target.billnumText = Utils.findRequiredViewAsType(source, R.id.billnum_text, "field 'billnumText'", TextView.class);
    target.clubEmailTV = Utils.findRequiredViewAsType(source, R.id.clubEmailTV, "field 'clubEmailTV'", TextView.class);
    target.clubContactPerson = Utils.findRequiredViewAsType(source, R.id.clubContactPerson, "field 'clubContactPerson'", TextView.class);
    target.CompanyNameText = Utils.findRequiredViewAsType(source, R.id.CompanyName_text, "field 'CompanyNameText'", TextView.class);
    target.clubMobileNoTV = Utils.findRequiredViewAsType(source, R.id.clubMobileNoTV, "field 'clubMobileNoTV'", TextView.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClubListAdapter.ClubListViewHolder target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clubName = null;
    target.billdtaeLay = null;
    target.clubAddressTV = null;
    target.billnumText = null;
    target.clubEmailTV = null;
    target.clubContactPerson = null;
    target.CompanyNameText = null;
    target.clubMobileNoTV = null;
    target.layout2 = null;
  }
}
