package com.fentalin.chandigarhclub.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of deleteCart.php and delete_notification.php: a text status and a message.
 */
public class DelCartListResponse {

    @SerializedName("status")
    private String mStatus;
    @SerializedName("message")
    private String mMessage;

    public String getStatus() {
        return mStatus;
    }

    public String getMessage() {
        return mMessage;
    }
}
