/*
 * Fills WhatsNewFragment's three ButterKnife fields from the inflated view and nulls them again on
 * unbind. Each lookup uses findRequiredViewAsType, which throws if the id is absent or the view is
 * of another type.
 */
package com.fentalin.chandigarhclub.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.chandigarhclub.R;

public class WhatsNewFragment_ViewBinding implements Unbinder {
  /**
   * Held from construction until the first unbind.
   */
  private WhatsNewFragment target;

  public WhatsNewFragment_ViewBinding(WhatsNewFragment target, View source) {
    this.target = target;

    target.recyclerViewWhatsnew = Utils.findRequiredViewAsType(source, R.id.recyclerViewWhatsnew, "field 'recyclerViewWhatsnew'", RecyclerView.class);
    target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
    target.whatsnewDataLayout = Utils.findRequiredViewAsType(source, R.id.whatsnewDataLayout, "field 'whatsnewDataLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WhatsNewFragment target = this.target;
    // A second unbind throws, because the first clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewWhatsnew = null;
    target.noIntenetConnectedLayout = null;
    target.whatsnewDataLayout = null;
  }
}
