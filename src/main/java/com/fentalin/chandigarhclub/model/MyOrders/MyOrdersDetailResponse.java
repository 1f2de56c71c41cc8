package com.fentalin.chandigarhclub.model.MyOrders;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of order_list.php: a text status and the user's orders.
 */
public class MyOrdersDetailResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("data")
    private List<MyOrderItemResponse> data;

    public String getStatus() {
        return status;
    }

    public List<MyOrderItemResponse> getData() {
        return data;
    }
}
