/*
 * Gson target with a data string, an image list and a status string, each filled from the JSON key
 * named in its annotation.
 */
package com.fentalin.chandigarhclub.model.venuebooking;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VenueBookingResponse {



    @SerializedName("data")
    private String mData;
    /**
     * The key is singular but holds a JSON array of strings.
     */
    @SerializedName("image")
    private List<String> mImage;
    @SerializedName("status")
    private String mStatus;

    public String getData() {
        return mData;
    }

    public void setData(String data) {
        mData = data;
    }

    public List<String> getImage() {
        return mImage;
    }

    public void setImage(List<String> image) {
        mImage = image;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

}
