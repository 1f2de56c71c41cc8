package com.fentalin.chandigarhclub.model.notificationmodel;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of badge_count.php: a text status and the number of unread notifications. count is boxed,
 * so it is null when the key is missing.
 */
public class NotificationBadgeCountResponse {

    @SerializedName("status")
    private String mStatus;
    @SerializedName("count")
    private Integer mCount;

    public String getStatus() {
        return mStatus;
    }

    public Integer getCount() {
        return mCount;
    }
}
