/*
 * Callbacks receiving notification and launcher badge counts; unlike BadgeCountView, no cart
 * count.
 */
package com.fentalin.chandigarhclub.view.viewinterfaces;

public interface NotifiBadgeCountView {

    void setNotificationBadgeCount(int badgeCount);


    void setLauncherBadgeCount(int badgeCount);
}
