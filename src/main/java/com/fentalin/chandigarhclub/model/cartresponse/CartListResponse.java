/*
 * Holds one parsed cart-list reply. Gson reads each JSON key named in a @SerializedName into its
 * private field, and the class only stores the values behind get/set pairs. The data list holds
 * CartResponseData entries, and each of those nests a CartProductDataModel.
 */
package com.fentalin.chandigarhclub.model.cartresponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CartListResponse {

    @SerializedName("cart_total_amount")
    private double cart_total_amount;

    /**
     * Unlike cart_total_amount, this is a long, so Gson accepts 499 or 499.0 but rejects 499.5
     * with a JsonSyntaxException.
     */
    @SerializedName("cart_total_MRP_amount")
    private long cart_total_MRP_amount;

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;


    /**
     * Stays null, not empty, when the reply has no "data" key, so a caller must check it before
     * iterating.
     */
    @SerializedName("data")
    private List<CartResponseData> data;

    public double getCart_total_amount() {
        return cart_total_amount;
    }

    public void setCart_total_amount(double cart_total_amount) {
        this.cart_total_amount = cart_total_amount;
    }

    public long getCart_total_MRP_amount() {
        return cart_total_MRP_amount;
    }

    public void setCart_total_MRP_amount(long cart_total_MRP_amount) {
        this.cart_total_MRP_amount = cart_total_MRP_amount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<CartResponseData> getData() {
        return data;
    }

    public void setData(List<CartResponseData> data) {
        this.data = data;
    }
}
