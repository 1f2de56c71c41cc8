/*
 * Groups a subcategory's name, image and id with its list of ProductResponse items, filled by Gson
 * from the @SerializedName keys. Each constructor fills a different part: one the subcategory
 * values plus type, the other only type and products.
 */
package com.fentalin.chandigarhclub.model.foodclub;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DetailResponse {

    @SerializedName("sub_cat_name")
    private String sub_cat_name;

    @SerializedName("subcat_image")
    private String subcat_image;

    @SerializedName("sub_category_id")
    private String sub_category_id;

    @SerializedName("products")
    private List<ProductResponse> products;

    /**
     * Without an annotation, Gson reads this field under the key "type", and a reply lacking that
     * key leaves it null.
     */
    Integer type;

    public String getSub_category_id() {
        return sub_category_id;
    }

    public void setSub_category_id(String sub_category_id) {
        this.sub_category_id = sub_category_id;
    }

    public String getSub_cat_name() {
        return sub_cat_name;
    }

    public void setSub_cat_name(String sub_cat_name) {
        this.sub_cat_name = sub_cat_name;
    }

    public String getSubcat_image() {
        return subcat_image;
    }

    public void setSubcat_image(String subcat_image) {
        this.subcat_image = subcat_image;
    }

    public List<ProductResponse> getProducts() {
        return products;
    }

    public Integer getType() {
        return type;
    }
    public void setType(Integer type) {
        this.type = type;
    }
    /**
     * Leaves products null, so getProducts() on an object built here returns null until
     * setProducts is called.
     */
    public DetailResponse(String sub_category_id, String sub_cat_name, String subcat_image, Integer type) {
        this.sub_category_id = sub_category_id;
        this.sub_cat_name = sub_cat_name;
        this.subcat_image = subcat_image;
        this.type = type;
    }

    /**
     * Leaves sub_category_id, sub_cat_name and subcat_image null.
     */
    public DetailResponse(Integer type, List<ProductResponse> products) {
        this.type = type;
        this.products = products;

    }
    public void setProducts(List<ProductResponse> products) {
        this.products = products;
    }

}
