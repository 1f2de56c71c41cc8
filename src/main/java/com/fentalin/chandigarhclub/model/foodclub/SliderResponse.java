package com.fentalin.chandigarhclub.model.foodclub;

import com.google.gson.annotations.SerializedName;

/**
 * One slide of the food-club page.
 */
public class SliderResponse {

    @SerializedName("image_url")
    private String image_url;

    public String getImage_url() {
        return image_url;
    }
}
