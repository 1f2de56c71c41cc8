/*
 * Connects PayNowFragmentNew's annotated WebView, loader and offline-panel fields to the inflated
 * layout and wires the retry button to onViewClicked. The constructor runs from ButterKnife.bind
 * in onCreateView. unbind, called from onDestroyView, clears all six fields and the click
 * listener, and it may run only once per binding.
 */
package com.fentalin.chandigarhclub.view.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentalin.chandigarhclub.R;

public class PayNowFragmentNew_ViewBinding implements Unbinder {
  private PayNowFragmentNew target;

  /**
   * Holds the retry button so that unbind can remove its listener after the target's field is
   * cleared.
   */
  private View view7f090264;

  public PayNowFragmentNew_ViewBinding(final PayNowFragmentNew target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: an absent id or a view of another type stops binding with an
    // exception instead of leaving the field null.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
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
    target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
    // The loader is bound last. The fragment's page callbacks rely on this field becoming null in
    // unbind.
    target.loaderWebView = Utils.findRequiredViewAsType(source, R.id.loaderWebView, "field 'loaderWebView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PayNowFragmentNew target = this.target;
    // A second unbind throws, because target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.noInternetImage = null;
    target.noDataText = null;
    target.retryBtn = null;
    target.noIntenetConnectedLayout = null;
    target.loaderWebView = null;

    view7f090264.setOnClickListener(null);
    view7f090264 = null;
  }
}
