/*
 * Holds one order line as Gson fills it, each JSON key going to the private field of the same
 * name; there are no setters, so Gson writes the fields by reflection and the getters hand them
 * back unchanged.
 */
package com.fentalin.chandigarhclub.model.MyOrders;

import com.google.gson.annotations.SerializedName;

/**
 * One line of an order. product_type "1" is veg.
 */
public class SingleItemOrderDetail {

    @SerializedName("product_type")
    private String product_type;

    @SerializedName("product_name")
    private String product_name;

    @SerializedName("product_description")
    private String product_description;

    /**
     * Quantity, price and total arrive as strings, so any arithmetic on them needs parsing first,
     * and an absent key leaves the field null.
     */
    @SerializedName("quantity")
    private String quantity;

    @SerializedName("price")
    private String price;

    @SerializedName("total")
    private String total;

    public String getProduct_type() {
        return product_type;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getProduct_description() {
        return product_description;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getPrice() {
        return price;
    }

    public String getTotal() {
        return total;
    }
}
