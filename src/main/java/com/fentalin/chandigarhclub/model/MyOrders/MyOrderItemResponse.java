/*
 * Gson fills one of these from each element of the order list. Every getter returns the raw
 * string, or null when the reply lacks that key. The *txt fields are the texts to show, while
 * deliverystatus and payment_status hold the codes to test.
 */
package com.fentalin.chandigarhclub.model.MyOrders;

import com.google.gson.annotations.SerializedName;

/**
 * One order in the list. added_on starts with "yyyy-MM-dd". deliverystatus "1" and
 * payment_status "2" are the done states.
 */
public class MyOrderItemResponse {

    @SerializedName("order_id")
    private String order_id;

    /**
     * Only its first ten characters are the date, so cut it there before parsing with
     * "yyyy-MM-dd".
     */
    @SerializedName("added_on")
    private String added_on;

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
     * Compare as a string in the form "1".equals(getDeliverystatus()), which also handles a
     * missing key without throwing.
     */
    @SerializedName("deliverystatus")
    private String deliverystatus;

    /**
     * "2" marks the done state here, not "1" as for delivery.
     */
    @SerializedName("payment_status")
    private String payment_status;

    public String getOrder_id() {
        return order_id;
    }

    public String getAdded_on() {
        return added_on;
    }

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

    public String getDeliverystatus() {
        return deliverystatus;
    }

    public String getPayment_status() {
        return payment_status;
    }
}
