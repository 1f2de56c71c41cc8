package com.fentalin.chandigarhclub.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of register.php: a text status, a message and the user id the server gives this device.
 */
public class RegisterResponse {

    @SerializedName("status")
    private String mStatus;
    @SerializedName("message")
    private String mMessage;
    @SerializedName("user_id")
    private String mUserId;

    public String getStatus() {
        return mStatus;
    }

    public String getMessage() {
        return mMessage;
    }

    public String getUserId() {
        return mUserId;
    }
}
