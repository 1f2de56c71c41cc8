/*
 * Binds the views of MainActivityFirst's layout into the activity's fields and sends their clicks
 * to it. The constructor finds each view by id under a root view (the window's decor view by
 * default), casts it to the field's type and assigns it to the target. Six clickable views are
 * also kept in this object's own fields so that unbind can later detach their listeners. Every
 * click listener forwards to target.onViewClicked, and the activity tells the views apart by id.
 * unbind may run only once; after it, the activity's bound fields are null.
 */
package com.fentalin.chandigarhclub.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.fentalin.chandigarhclub.R;

public class MainActivityFirst_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings. It becomes null in unbind, and that is how a second
   * unbind call is detected.
   */
  private MainActivityFirst target;

  /**
   * These views are held only so unbind can clear their click listeners. cartlistView has no
   * matching field on the activity.
   */
  private View contentHamburgerView;

  private View iconAppView;

  private View memberLoginImageView;

  private View notificationListView;

  private View logoutView;

  private View cartlistView;

  @UiThread
  public MainActivityFirst_ViewBinding(MainActivityFirst target) {
    // Uses the decor view as the search root, so every id must exist somewhere in the activity's
    // window. findRequiredView throws if one is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivityFirst_ViewBinding(final MainActivityFirst target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.content_hamburger, "field 'contentHamburger' and method 'onViewClicked'");
    target.contentHamburger = Utils.castView(view, R.id.content_hamburger, "field 'contentHamburger'", ImageView.class);
    contentHamburgerView = view;
    // DebouncingOnClickListener calls doClick and drops rapid repeat clicks, so a double tap does
    // not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_app, "field 'iconApp' and method 'onViewClicked'");
    target.iconApp = Utils.castView(view, R.id.icon_app, "field 'iconApp'", ImageView.class);
    iconAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.memberLoginImage, "field 'memberLoginImage' and method 'onViewClicked'");
    target.memberLoginImage = Utils.castView(view, R.id.memberLoginImage, "field 'memberLoginImage'", ImageView.class);
    memberLoginImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that have no click handling are looked up and cast in one call.
    target.notificationCount = Utils.findRequiredViewAsType(source, R.id.notification_count, "field 'notificationCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.notificationList, "field 'notificationList' and method 'onViewClicked'");
    target.notificationList = Utils.castView(view, R.id.notificationList, "field 'notificationList'", RelativeLayout.class);
    notificationListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.containerMain = Utils.findRequiredViewAsType(source, R.id.container_main, "field 'containerMain'", FrameLayout.class);
    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", NavigationView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.logout, "field 'logout' and method 'onViewClicked'");
    target.logout = Utils.castView(view, R.id.logout, "field 'logout'", ImageView.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.notLogout = Utils.findRequiredViewAsType(source, R.id.not_logout, "field 'notLogout'", LinearLayout.class);
    // The cart view gets only a click listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.cartlist, "method 'onViewClicked'");
    cartlistView = view;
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
    MainActivityFirst target = this.target;
    // A repeat call fails at once instead of working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views of its layout.
    target.contentHamburger = null;
    target.iconApp = null;
    target.memberLoginImage = null;
    target.notificationCount = null;
    target.notificationList = null;
    target.toolbar = null;
    target.containerMain = null;
    target.navigation = null;
    target.drawerLayout = null;
    target.title = null;
    target.logout = null;
    target.notLogout = null;

    // Removing each listener frees the view from the anonymous listener, which holds a reference
    // to the target.
    contentHamburgerView.setOnClickListener(null);
    contentHamburgerView = null;
    iconAppView.setOnClickListener(null);
    iconAppView = null;
    memberLoginImageView.setOnClickListener(null);
    memberLoginImageView = null;
    notificationListView.setOnClickListener(null);
    notificationListView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    cartlistView.setOnClickListener(null);
    cartlistView = null;
  }
}
