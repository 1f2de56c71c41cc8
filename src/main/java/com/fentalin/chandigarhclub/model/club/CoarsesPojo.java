/*
 * Carries a status, one data string and an image list, each filled by Gson from the key named in
 * its @SerializedName.
 */
package com.fentalin.chandigarhclub.model.club;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CoarsesPojo {

    @SerializedName("status")
    private String mStatus;
    @SerializedName("data")
    private String mData;

    /**
     * Left null when the reply has no "image" key, so check it before reading its size.
     */
    @SerializedName("image")
    private List<String> mImage;


    public String getData() {
        return mData;
    }

    public void setData(String mData) {
        this.mData = mData;
    }

    public List<String> getImage() {
        return mImage;
    }

    public void setImage(List<String> mImage) {
        this.mImage = mImage;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String mStatus) {
        this.mStatus = mStatus;
    }
}
