package com.fentalin.chandigarhclub.model;

import com.google.gson.annotations.SerializedName;

/**
 * The "data" object of a place-order reply.
 */
public class PlaceOrderData {

    @SerializedName("order_id")
    private long mOrderId;

    public long getOrder_id() {
        return mOrderId;
    }
}
