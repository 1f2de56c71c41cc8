package com.fentalin.chandigarhclub.presenter;

public interface NotificationListPresenter {
    /**
     * mString is passed as the list endpoint's only argument.
     */
    void getNotificationList(String mString);

    void getHomeDeliveryList();
}
