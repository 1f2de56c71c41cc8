/*
 * Contract for marking one notification, by id, as read.
 */
package com.fentalin.chandigarhclub.presenter;

public interface ReadNotificationPresenter {
    void readNotification(String notificationId);
}
