/*
 * Binds a BoardManagementFragment's WebView, grid, data layout and no-connection layout from its
 * inflated view, and clears them on unbind. Each lookup is required and typed, so a layout that
 * lacks one of these ids, or holds a view of another type, fails at bind time rather than later.
 */
package com.fentalin.chandigarhclub.view.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.chandigarhclub.R;

public class BoardManagementFragment_ViewBinding implements Unbinder {
  private BoardManagementFragment target;

  public BoardManagementFragment_ViewBinding(BoardManagementFragment target, View source) {
    this.target = target;

    target.boardManagementDescription = Utils.findRequiredViewAsType(source, R.id.boardManagementDescription, "field 'boardManagementDescription'", WebView.class);
    target.recyclerViewBoardManagement = Utils.findRequiredViewAsType(source, R.id.recyclerViewBoardManagement, "field 'recyclerViewBoardManagement'", RecyclerView.class);
    target.boardandManageDataLayout = Utils.findRequiredViewAsType(source, R.id.boardandManageDataLayout, "field 'boardandManageDataLayout'", RelativeLayout.class);
    target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BoardManagementFragment target = this.target;
    // unbind works once. The target is dropped before its fields are nulled, so a repeat call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.boardManagementDescription = null;
    target.recyclerViewBoardManagement = null;
    target.boardandManageDataLayout = null;
    target.noIntenetConnectedLayout = null;
  }
}
