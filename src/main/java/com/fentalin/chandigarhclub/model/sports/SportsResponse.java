package com.fentalin.chandigarhclub.model.sports;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of get_sports.php: a text status and one SportsData object.
 */
public class SportsResponse {

    @SerializedName("status")
    private String mStatus;
    @SerializedName("data")
    private SportsData mData;

    public String getStatus() {
        return mStatus;
    }

    public SportsData getData() {
        return mData;
    }
}
