/*
 * Connects NotificationListFragment's annotated fields to the inflated layout and wires its retry
 * button to onViewClicked. The constructor runs from ButterKnife.bind in onCreateView. unbind,
 * called from onDestroyView, clears all six fields and detaches the click listener, and it may run
 * only once per binding.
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

public class NotificationListFragment_ViewBinding implements Unbinder {
  private NotificationListFragment target;

  /**
   * Holds the retry button so that unbind can remove its listener after the target's field is
   * cleared.
   */
  private View view7f090264;

  public NotificationListFragment_ViewBinding(final NotificationListFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required: an absent id or a view of another type stops binding with an
    // exception instead of leaving the field null.
    target.recyclerViewNotificationList = Utils.findRequiredViewAsType(source, R.id.recyclerViewNotificationList, "field 'recyclerViewNotificationList'", RecyclerView.class);
    target.notificationsDataLayout = Utils.findRequiredViewAsType(source, R.id.notificationsDataLayout, "field 'notificationsDataLayout'", RelativeLayout.class);
    target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
    target.noInternetImage = Utils.findRequiredViewAsType(source, R.id.noInternetImage, "field 'noInternetImage'", ImageView.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.noDataText, "field 'noDataText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.retryBtn, "field 'retryBtn' and method 'onViewClicked'");
    target.retryBtn = Utils.castView(view, R.id.retryBtn, "field 'retryBtn'", Button.class);
    view7f090264 = view;
    // Clicks pass through a debouncing listener, so rapid repeat taps are filtered before they
    // reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NotificationListFragment target = this.target;
    // A second unbind throws, because target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewNotificationList = null;
    target.notificationsDataLayout = null;
    target.noIntenetConnectedLayout = null;
    target.noInternetImage = null;
    target.noDataText = null;
    target.retryBtn = null;

    view7f090264.setOnClickListener(null);
    view7f090264 = null;
  }
}
