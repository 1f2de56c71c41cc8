/*
 * Contract for fetching the notification badge count for a user id.
 */
package com.fentalin.chandigarhclub.presenter;

public interface NotifiBadgeCountPresenter {
    void getNotificationBadgeCount(String userId);
}
