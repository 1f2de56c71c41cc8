/*
 * Connects AboutClubFragment's bound fields and click handler to the views with matching ids in
 * the inflated layout, and undoes this in unbind. The constructor throws if a required view is
 * missing or has the wrong type. unbind may run only once: a second call throws
 * IllegalStateException because target is already null.
 */
package com.fentalin.chandigarhclub.view.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentalin.chandigarhclub.R;

public class AboutClubFragment_ViewBinding implements Unbinder {
  private AboutClubFragment target;

  private View aboutChandigarhClubClickView;

  @UiThread
  public AboutClubFragment_ViewBinding(final AboutClubFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerViewFacilities = Utils.findRequiredViewAsType(source, R.id.recyclerViewFacilities, "field 'recyclerViewFacilities'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.aboutChandigarhClubClick, "field 'aboutChandigarhClubClick' and method 'onViewClicked'");
    target.aboutChandigarhClubClick = Utils.castView(view, R.id.aboutChandigarhClubClick, "field 'aboutChandigarhClubClick'", LinearLayout.class);
    aboutChandigarhClubClickView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutClubFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewFacilities = null;
    target.aboutChandigarhClubClick = null;

    // Removing the listener drops the view's reference to the fragment held through this callback.
    aboutChandigarhClubClickView.setOnClickListener(null);
    aboutChandigarhClubClickView = null;
  }
}
