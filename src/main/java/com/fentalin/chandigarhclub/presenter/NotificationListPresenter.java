package com.fentalin.chandigarhclub.presenter;

public interface NotificationListPresenter {
    /**
     * userId is passed as the list endpoint's only argument.
     */
    void getNotificationList(String userId);

    void getHomeDeliveryList();
}
