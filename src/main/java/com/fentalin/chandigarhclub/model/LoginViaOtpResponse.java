/*
 * Holds the OTP login reply that Gson parses from the ErrMsg, Status, MemCode and OTP keys, with
 * plain getters and setters for each.
 */
package com.fentalin.chandigarhclub.model;

import com.google.gson.annotations.SerializedName;

public class LoginViaOtpResponse {

    @SerializedName("ErrMsg")
    private String ErrMsg;

    @SerializedName("Status")
    private String Status;

    /**
     * MemCode and OTP are primitive longs, so a missing key reads as 0 rather than null.
     */
    @SerializedName("MemCode")
    private long MemCode;

    @SerializedName("OTP")
    private long OTP;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getErrMsg() {
        return ErrMsg;
    }

    public void setErrMsg(String errMsg) {
        ErrMsg = errMsg;
    }

    public long getOTP() {
        return OTP;
    }

    public void setOTP(long OTP) {
        this.OTP = OTP;
    }

    public long getMemCode() {
        return MemCode;
    }

    public void setMemCode(long memCode) {
        MemCode = memCode;
    }
}
