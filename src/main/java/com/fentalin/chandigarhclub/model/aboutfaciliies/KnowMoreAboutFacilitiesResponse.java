package com.fentalin.chandigarhclub.model.aboutfaciliies;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of facility.php: a status, one HTML "data" string and a list of image URLs. It has the
 * same shape as EntertainmentResponse.
 */
public class KnowMoreAboutFacilitiesResponse {

    @SerializedName("status")
    private String mStatus;
    @SerializedName("data")
    private String mData;
    @SerializedName("image")
    private List<String> mImage;

    public String getStatus() {
        return mStatus;
    }

    public String getData() {
        return mData;
    }

    public List<String> getImage() {
        return mImage;
    }

    @Override
    public String toString() {
        return "KnowMoreAboutFacilitiesResponse{" +
                "status='" + mStatus + '\'' +
                ", data='" + mData + '\'' +
                ", image=" + mImage +
                '}';
    }
}
