package com.fentalin.chandigarhclub.model.MyOrders;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of order_details.php: a text status and the order under "data".
 */
public class MyOrderItemDetailResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("data")
    private MyOrderDetailSingleItemResponse myOrderItemResponse;

    public String getStatus() {
        return status;
    }

    public MyOrderDetailSingleItemResponse getMyOrderItemResponse() {
        return myOrderItemResponse;
    }
}
