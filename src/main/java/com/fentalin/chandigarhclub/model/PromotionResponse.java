package com.fentalin.chandigarhclub.model;

import com.google.gson.annotations.SerializedName;

/**
 * Member-service promotion reply. RtnValue 1 asks the app to show ErrMsg as the promotion text.
 */
public class PromotionResponse {

    @SerializedName("ErrMsg")
    private String mErrMsg;
    @SerializedName("RtnValue")
    private int mRtnValue;
    @SerializedName("Status")
    private boolean mStatus;

    public String getErrMsg() {
        return mErrMsg;
    }

    public int getRtnValue() {
        return mRtnValue;
    }

    public boolean isStatus() {
        return mStatus;
    }
}
