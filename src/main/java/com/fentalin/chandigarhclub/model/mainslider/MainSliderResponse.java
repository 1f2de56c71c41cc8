/*
 * Gson target for a slider response: two string lists read from the image_name and image_url keys,
 * plus a status string. Keys absent from the JSON leave their fields null, so each getter can
 * return null.
 */
package com.fentalin.chandigarhclub.model.mainslider;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MainSliderResponse {



    @SerializedName("image_name")
    private List<String> mImageName;
    @SerializedName("image_url")
    private List<String> mImageUrl;
    /**
     * Status is kept as text here, not as a boolean.
     */
    @SerializedName("status")
    private String mStatus;

    public List<String> getImageName() {
        return mImageName;
    }

    public void setImageName(List<String> imageName) {
        mImageName = imageName;
    }

    public List<String> getImageUrl() {
        return mImageUrl;
    }

    public void setImageUrl(List<String> imageUrl) {
        mImageUrl = imageUrl;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

}
