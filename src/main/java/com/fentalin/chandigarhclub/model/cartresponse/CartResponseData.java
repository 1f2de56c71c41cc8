/*
 * Represents one cart line. Gson fills its fields from the keys in the @SerializedName
 * annotations, and product_data nests the full CartProductDataModel for the line's product. Fields
 * and accessors are interleaved, which changes nothing for Gson because matching goes by
 * annotation text. The class declares Parcelable and implements its describeContents and
 * writeToParcel methods.
 */
package com.fentalin.chandigarhclub.model.cartresponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CartResponseData implements Parcelable {


    @SerializedName("cart_id")
    private String cart_id;
    /**
     * Gson uses the annotation string verbatim and case-sensitively, so "loctionCode" and
     * "LocationName" must stay exactly as the reply spells them.
     */
    @SerializedName("loctionCode")
    private String loctionCode;

    @SerializedName("LocationName")
    private String LocationName;
    @SerializedName("orderType")
    private String orderType;


    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    /**
     * The quantity is text. Turning "3" into a number needs Integer.parseInt, which throws on null
     * or "".
     */
    @SerializedName("quantity")
    private String quantity;

    public String getUser_id() {
        return user_id;
    }

    public String getCart_id() {
        return cart_id;
    }

    public void setCart_id(String cart_id) {
        this.cart_id = cart_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public double getProduct_total_amount() {
        return product_total_amount;
    }

    public void setProduct_total_amount(double product_total_amount) {
        this.product_total_amount = product_total_amount;
    }

    public String getAdded_on() {
        return added_on;
    }

    public void setAdded_on(String added_on) {
        this.added_on = added_on;
    }

    public CartProductDataModel getProduct_data() {
        return product_data;
    }

    public void setProduct_data(CartProductDataModel product_data) {
        this.product_data = product_data;
    }

    @SerializedName("user_id")
    private String user_id;

    /**
     * A double, so when the key is missing Gson leaves it at 0.0 rather than null.
     */
    @SerializedName("product_total_amount")
    private double product_total_amount;

    @SerializedName("added_on")
    private String added_on;

    @SerializedName("product_data")
    private CartProductDataModel product_data;

    public String getLoctionCode() {
        return loctionCode;
    }

    public void setLoctionCode(String loctionCode) {
        this.loctionCode = loctionCode;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getLocationName() {
        return LocationName;
    }

    public void setLocationName(String locationName) {
        LocationName = locationName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
