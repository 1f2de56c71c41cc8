/*
 * Connects AffilationsFragment's @BindView fields and its @OnClick method to views in the inflated
 * layout. The constructor looks up each view by ID, casts it to the field's type and assigns it.
 * It also wires the find button's clicks to onViewClicked. unbind reverses all of this and may run
 * only once.
 */
package com.fentalin.chandigarhclub.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentalin.chandigarhclub.R;

import fr.ganfra.materialspinner.MaterialSpinner;

public class AffilationsFragment_ViewBinding implements Unbinder {
  private AffilationsFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same button view.
   */
  private View view7f09016a;

  @UiThread
  public AffilationsFragment_ViewBinding(final AffilationsFragment target, View source) {
    this.target = target;

    View view;
    target.spinnerCountary = Utils.findRequiredViewAsType(source, R.id.spinnerCountary, "field 'spinnerCountary'", MaterialSpinner.class);
    target.spinnerState = Utils.findRequiredViewAsType(source, R.id.spinnerState, "field 'spinnerState'", MaterialSpinner.class);
    target.spinnerCity = Utils.findRequiredViewAsType(source, R.id.spinnerCity, "field 'spinnerCity'", MaterialSpinner.class);
    // findRequiredView throws if the ID is missing from the layout. Its message names both the
    // field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.findaffilatedClub_btn, "field 'findaffilatedClubBtn' and method 'onViewClicked'");
    target.findaffilatedClubBtn = Utils.castView(view, R.id.findaffilatedClub_btn, "field 'findaffilatedClubBtn'", TextView.class);
    view7f09016a = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AffilationsFragment target = this.target;
    // Clearing target on the first call makes a second unbind fail with this exception rather than
    // silently repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerCountary = null;
    target.spinnerState = null;
    target.spinnerCity = null;
    target.findaffilatedClubBtn = null;

    // Removes the listener so the button no longer holds a reference back to the fragment.
    view7f09016a.setOnClickListener(null);
    view7f09016a = null;
  }
}
