package com.fentalin.chandigarhclub.model.notificationmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getallnotification.php: a text status and the user's notifications.
 */
public class NotificationListResponse {

    @SerializedName("status")
    private String mStatus;
    @SerializedName("data")
    private List<NotificationListData> mData;

    public String getStatus() {
        return mStatus;
    }

    public List<NotificationListData> getData() {
        return mData;
    }
}
