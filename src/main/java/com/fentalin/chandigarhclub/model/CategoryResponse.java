package com.fentalin.chandigarhclub.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of GetAllCatgories.php: a text status and the food categories under "details".
 */
public class CategoryResponse {

    @SerializedName("status")
    private String mStatus;
    @SerializedName("details")
    private List<CategoryDetailResponse> mDetails;

    public String getStatus() {
        return mStatus;
    }

    public List<CategoryDetailResponse> getDetails() {
        return mDetails;
    }
}
