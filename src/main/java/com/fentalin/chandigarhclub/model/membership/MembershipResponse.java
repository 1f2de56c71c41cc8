/*
 * Gson target holding a single data string, a list of feature strings and a status string, each
 * bound to its JSON key by SerializedName. A key missing from the JSON leaves the matching getter
 * returning null.
 */
package com.fentalin.chandigarhclub.model.membership;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MembershipResponse {



    @SerializedName("data")
    private String mData;
    @SerializedName("features")
    private List<String> mFeatures;
    @SerializedName("status")
    private String mStatus;

    public String getData() {
        return mData;
    }

    public void setData(String data) {
        mData = data;
    }

    public List<String> getFeatures() {
        return mFeatures;
    }

    public void setFeatures(List<String> features) {
        mFeatures = features;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

}
