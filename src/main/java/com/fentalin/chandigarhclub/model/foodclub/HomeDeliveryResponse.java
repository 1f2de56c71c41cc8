/*
 * Gson fills a status string and two lists, slider and Location, from the keys in the
 * @SerializedName annotations, and the class only stores them.
 */
package com.fentalin.chandigarhclub.model.foodclub;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeDeliveryResponse {

    public String getmStatus() {
        return mStatus;
    }

    public void setmStatus(String mStatus) {
        this.mStatus = mStatus;
    }

    @SerializedName("status")
    private String mStatus;

    @SerializedName("slider")
    private List<SliderResponse> slider;

    /**
     * The key "Location" has a capital L and is matched case-sensitively. Either list stays null
     * when its key is absent.
     */
    @SerializedName("Location")
    private List<LocationResponse> Location;

    public List<SliderResponse> getSlider() {
        return slider;
    }

    public void setSlider(List<SliderResponse> slider) {
        this.slider = slider;
    }

    public List<LocationResponse> getLocation() {
        return Location;
    }

    public void setLocation(List<LocationResponse> Location) {
        this.Location = Location;
    }
}
