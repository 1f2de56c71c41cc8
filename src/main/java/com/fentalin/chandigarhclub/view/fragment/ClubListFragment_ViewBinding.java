/*
 * Binds ClubListFragment's eight view fields from its inflated layout and wires the retry button
 * to onViewClicked. Each lookup is required, so a missing id or a view of another type fails at
 * bind time. The retry view is kept in a field because unbind must remove its click listener as
 * well as null the fragment's fields. unbind may run only once.
 */
package com.fentalin.chandigarhclub.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentalin.chandigarhclub.R;

public class ClubListFragment_ViewBinding implements Unbinder {
  private ClubListFragment target;

  private View retryBtnView;

  public ClubListFragment_ViewBinding(final ClubListFragment target, View source) {
    this.target = target;

    View view;
    target.hederText = Utils.findRequiredViewAsType(source, R.id.hederText, "field 'hederText'", TextView.class);
    target.recyclerViewClubList = Utils.findRequiredViewAsType(source, R.id.recyclerViewClubList, "field 'recyclerViewClubList'", RecyclerView.class);
    target.clubListDataLayout = Utils.findRequiredViewAsType(source, R.id.clubListDataLayout, "field 'clubListDataLayout'", RelativeLayout.class);
    target.clubListLayout = Utils.findRequiredViewAsType(source, R.id.clubListLayout, "field 'clubListLayout'", RelativeLayout.class);
    target.noInternetImage = Utils.findRequiredViewAsType(source, R.id.noInternetImage, "field 'noInternetImage'", ImageView.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.noDataText, "field 'noDataText'", TextView.class);
    // The retry button is looked up untyped first, so the same View can take the click listener
    // and also be cast into the field.
    view = Utils.findRequiredView(source, R.id.retryBtn, "field 'retryBtn' and method 'onViewClicked'");
    target.retryBtn = Utils.castView(view, R.id.retryBtn, "field 'retryBtn'", Button.class);
    retryBtnView = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so one tap
    // starts only one detach-and-attach.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ClubListFragment target = this.target;
    // A repeat unbind throws here, because the target was already dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hederText = null;
    target.recyclerViewClubList = null;
    target.clubListDataLayout = null;
    target.clubListLayout = null;
    target.noInternetImage = null;
    target.noDataText = null;
    target.retryBtn = null;
    target.noIntenetConnectedLayout = null;

    // Removing the listener stops the button from calling back into a fragment this binding no
    // longer holds.
    retryBtnView.setOnClickListener(null);
    retryBtnView = null;
  }
}
