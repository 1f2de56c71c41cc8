package com.fentalin.chandigarhclub.model.foodclub;

import com.google.gson.annotations.SerializedName;

/**
 * One food-club location: its name (image_name), picture and the code sent as location_id and
 * locationcode.
 */
public class LocationResponse {

    @SerializedName("image_name")
    private String image_name;

    @SerializedName("image_url")
    private String image_url;

    @SerializedName("LocationCode")
    private String LocationCode;

    public String getImage_name() {
        return image_name;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getLocationCode() {
        return LocationCode;
    }
}
