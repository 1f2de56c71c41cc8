/*
 * Maps the three keys Status, MemCode and ErrMsg of a JSON reply onto boxed fields through Gson,
 * so any missing key reads back as null.
 */
package com.fentalin.chandigarhclub.model;

import com.google.gson.annotations.SerializedName;

public class MemberLoginResponse {

    @SerializedName("ErrMsg")
    private String mErrMsg;

    /**
     * A Long, so a JSON number such as 1042 arrives as 1042L, and a missing key gives null rather
     * than 0.
     */
    @SerializedName("MemCode")
    private Long mMemCode;

    @SerializedName("Status")
    private Boolean mStatus;

    public String getErrMsg() {
        return mErrMsg;
    }

    public void setErrMsg(String errMsg) {
        mErrMsg = errMsg;
    }

    public Long getMemCode() {
        return mMemCode;
    }

    public void setMemCode(Long memCode) {
        mMemCode = memCode;
    }

    public Boolean getStatus() {
        return mStatus;
    }

    public void setStatus(Boolean status) {
        mStatus = status;
    }
}
