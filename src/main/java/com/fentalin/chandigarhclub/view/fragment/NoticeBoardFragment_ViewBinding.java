/*
 * Binds the four views of the notice board layout to NoticeBoardFragment's fields by id. The
 * constructor runs inside ButterKnife.bind, and unbind runs from onDestroyView. Each lookup fails
 * at bind time if the id is missing or the view has another type. unbind may run only once and
 * leaves the fragment holding no views.
 */
package com.fentalin.chandigarhclub.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.chandigarhclub.R;

public class NoticeBoardFragment_ViewBinding implements Unbinder {
  private NoticeBoardFragment target;

  /**
   * The fourth argument of each lookup names the field, so a failed lookup reports which field
   * could not be bound.
   */
  public NoticeBoardFragment_ViewBinding(NoticeBoardFragment target, View source) {
    this.target = target;

    target.recyclerViewNoticeBoard = Utils.findRequiredViewAsType(source, R.id.recyclerViewNoticeBoard, "field 'recyclerViewNoticeBoard'", RecyclerView.class);
    target.noticeBoardDataLayout = Utils.findRequiredViewAsType(source, R.id.noticeBoardDataLayout, "field 'noticeBoardDataLayout'", RelativeLayout.class);
    target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
    target.noInternerText = Utils.findRequiredViewAsType(source, R.id.noInternerText, "field 'noInternerText'", TextView.class);
  }

  @Override
  public void unbind() {
    NoticeBoardFragment target = this.target;
    // A second unbind throws here, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewNoticeBoard = null;
    target.noticeBoardDataLayout = null;
    target.noIntenetConnectedLayout = null;
    target.noInternerText = null;
  }
}
