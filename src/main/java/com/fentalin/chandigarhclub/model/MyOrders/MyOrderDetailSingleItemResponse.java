/*
 * Gson fills the private fields by their JSON names. With no setters, parsing is the only source
 * of values, and any key missing from the reply leaves its field null.
 */
package com.fentalin.chandigarhclub.model.MyOrders;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One order with its item lines and status texts.
 */
public class MyOrderDetailSingleItemResponse {

    /**
     * Kept as text, so it must be parsed before any arithmetic.
     */
    @SerializedName("amount")
    private String amount;

    @SerializedName("bookingtypetxt")
    private String bookingtypetxt;

    @SerializedName("paymenttypetxt")
    private String paymenttypetxt;

    @SerializedName("deliveryStatustxt")
    private String deliveryStatustxt;

    @SerializedName("paymentStatustxt")
    private String paymentStatustxt;

    /**
     * Gson builds one SingleItemOrderDetail per array element. A missing key gives null here, not
     * an empty list.
     */
    @SerializedName("item_details")
    private List<SingleItemOrderDetail> item_details;

    public String getAmount() {
        return amount;
    }

    public String getBookingtypetxt() {
        return bookingtypetxt;
    }

    public String getPaymenttypetxt() {
        return paymenttypetxt;
    }

    public String getDeliveryStatustxt() {
        return deliveryStatustxt;
    }

    public String getPaymentStatustxt() {
        return paymentStatustxt;
    }

    public List<SingleItemOrderDetail> getItem_details() {
        return item_details;
    }
}
