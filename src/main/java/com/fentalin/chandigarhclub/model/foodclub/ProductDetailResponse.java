package com.fentalin.chandigarhclub.model.foodclub;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of product.php: a text status and the location's sub-categories, each with its products.
 */
public class ProductDetailResponse {

    /**
     * The accessor names come from the field name mStatus, as in HomeDeliveryResponse. The JSON
     * key itself is "status".
     */
    @SerializedName("status")
    private String mStatus;

    @SerializedName("details")
    private List<DetailResponse> details;

    public String getmStatus() {
        return mStatus;
    }

    public List<DetailResponse> getDetails() {
        return details;
    }
}
