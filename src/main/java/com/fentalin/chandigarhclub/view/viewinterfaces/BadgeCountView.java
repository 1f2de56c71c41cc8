/*
 * Callbacks receiving cart, launcher and notification badge counts as integers.
 */
package com.fentalin.chandigarhclub.view.viewinterfaces;

public interface BadgeCountView {
    void setCartListBadgeCount(int badgeCount);

    void setLauncherBadgeCount(int badgeCount);

    void setNotificationBadgeCount(int badgeCount);
}
