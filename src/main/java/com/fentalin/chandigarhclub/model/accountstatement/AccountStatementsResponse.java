package com.fentalin.chandigarhclub.model.accountstatement;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Member-service ledger reply (MembersLedger). Status is boxed, so it is null when the key is
 * missing.
 */
public class AccountStatementsResponse {

    @SerializedName("ErrMsg")
    private String mErrMsg;
    @SerializedName("LedDetails")
    private List<LedDetail> mLedDetails;
    @SerializedName("Status")
    private Boolean mStatus;

    public String getErrMsg() {
        return mErrMsg;
    }

    public List<LedDetail> getLedDetails() {
        return mLedDetails;
    }

    public Boolean getStatus() {
        return mStatus;
    }
}
