package com.fentalin.chandigarhclub.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of add_new_address.php. Only the text status is read.
 */
public class AddAddressResponse {

    @SerializedName("status")
    private String mStatus;

    public String getStatus() {
        return mStatus;
    }
}
