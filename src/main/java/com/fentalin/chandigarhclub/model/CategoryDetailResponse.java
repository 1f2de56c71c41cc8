package com.fentalin.chandigarhclub.model;

import com.google.gson.annotations.SerializedName;

/**
 * One food category. The id is sent back as filter_category_id of product.php.
 */
public class CategoryDetailResponse {

    @SerializedName("id")
    private String id;

    @SerializedName("category_name")
    private String category_name;

    public String getId() {
        return id;
    }

    public String getCategory_name() {
        return category_name;
    }
}
