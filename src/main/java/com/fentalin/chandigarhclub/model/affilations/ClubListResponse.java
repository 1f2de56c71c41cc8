/*
 * Wraps the clubs of one city together with the member-service error text and the success flag.
 */
package com.fentalin.chandigarhclub.model.affilations;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Member-service reply of GetAffiliatedClubList: the affiliated clubs of one city.
 */
public class ClubListResponse {

    @SerializedName("ClubList")
    private List<ClubListDataItem> mClubList;
    @SerializedName("ErrMsg")
    private String mErrMsg;
    /**
     * A primitive boolean, so an absent Status key deserializes as false rather than null.
     */
    @SerializedName("Status")
    private boolean mStatus;

    public List<ClubListDataItem> getClubList() {
        return mClubList;
    }

    public String getErrMsg() {
        return mErrMsg;
    }

    public boolean isStatus() {
        return mStatus;
    }
}
