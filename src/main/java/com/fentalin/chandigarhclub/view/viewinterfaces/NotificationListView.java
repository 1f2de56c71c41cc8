/*
 * View contract receiving a list of notification entries and, separately, a home delivery
 * response, besides BaseView's progress and error callbacks.
 */
package com.fentalin.chandigarhclub.view.viewinterfaces;

import com.fentalin.chandigarhclub.model.foodclub.HomeDeliveryResponse;
import com.fentalin.chandigarhclub.model.notificationmodel.NotificationListData;

import java.util.List;

public interface NotificationListView extends BaseView {
    void setNotificationList(List<NotificationListData> notificationList);

    void setHomeDeliveryList(HomeDeliveryResponse homeDeliveryResponse);
}
