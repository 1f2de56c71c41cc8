/*
 * Binds HistoryFragment's four layout views by id, in the form ButterKnife uses. The constructor
 * looks each view up in the inflated root and assigns it to the fragment's field, failing if a
 * required view is missing or has the wrong type. unbind clears those fields and the stored
 * target, so a second unbind throws.
 */
package com.fentalin.chandigarhclub.view.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.slider.library.SliderLayout;
import com.fentalin.chandigarhclub.R;

public class HistoryFragment_ViewBinding implements Unbinder {
    private HistoryFragment target;

    public HistoryFragment_ViewBinding(HistoryFragment target, View source) {
        this.target = target;

        target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
        target.sliderHistory = Utils.findRequiredViewAsType(source, R.id.slider_history, "field 'sliderHistory'", SliderLayout.class);
        target.historyDescription = Utils.findRequiredViewAsType(source, R.id.historyDescription, "field 'historyDescription'", WebView.class);
        target.historyDataLayout = Utils.findRequiredViewAsType(source, R.id.historyDataLayout, "field 'historyDataLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        HistoryFragment target = this.target;
        // The target is cleared on the first unbind, which makes a repeated call an error rather
        // than a silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.noIntenetConnectedLayout = null;
        target.sliderHistory = null;
        target.historyDescription = null;
        target.historyDataLayout = null;
    }
}
