/*
 * ButterKnife binding for TabMainFragment. The constructor finds the tab layout and view pager in
 * the inflated view and stores them in the fragment, failing if either id is absent or of another
 * type. unbind clears both fields.
 */
package com.fentalin.chandigarhclub.view.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.fentalin.chandigarhclub.R;

public class TabMainFragment_ViewBinding implements Unbinder {
  private TabMainFragment target;

  public TabMainFragment_ViewBinding(TabMainFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TabMainFragment target = this.target;
    // A second unbind call finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
