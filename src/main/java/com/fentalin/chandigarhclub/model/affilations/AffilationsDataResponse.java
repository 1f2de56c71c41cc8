/*
 * Wraps one lookup step, and the same shape carries countries, states or cities as code and
 * description pairs, along with the error text and success flag.
 */
package com.fentalin.chandigarhclub.model.affilations;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Member-service reply of GetAffiliatedClubDetails: countries, states or cities, by type_.
 */
public class AffilationsDataResponse {

    @SerializedName("ClubDetails")
    private List<AffilationsDataItem> mClubDetails;
    @SerializedName("ErrMsg")
    private String mErrMsg;
    /**
     * A primitive boolean, so an absent Status key reads as false.
     */
    @SerializedName("Status")
    private boolean mStatus;

    public List<AffilationsDataItem> getClubDetails() {
        return mClubDetails;
    }

    public String getErrMsg() {
        return mErrMsg;
    }

    public boolean isStatus() {
        return mStatus;
    }
}
