package com.fentalin.chandigarhclub.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the place_order*.php calls and of OnlineOrder.php. Only the place_order*.php replies
 * carry data with the new order id.
 */
public class PlaceOrderResponse {

    @SerializedName("status")
    private String mStatus;
    @SerializedName("message")
    private String mMessage;
    @SerializedName("data")
    private PlaceOrderData mData;

    public String getStatus() {
        return mStatus;
    }

    public String getMessage() {
        return mMessage;
    }

    public PlaceOrderData getData() {
        return mData;
    }
}
