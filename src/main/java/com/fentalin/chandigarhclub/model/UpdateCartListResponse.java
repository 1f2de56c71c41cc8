package com.fentalin.chandigarhclub.model;

import com.fentalin.chandigarhclub.model.cartresponse.CartResponseData;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of add_to_cart.php and update_cart.php. data is the cart line as it stands after the
 * change; its quantity is a numeric string.
 */
public class UpdateCartListResponse {

    @SerializedName("status")
    private String mStatus;
    @SerializedName("message")
    private String mMessage;
    @SerializedName("data")
    private CartResponseData mData;

    public String getStatus() {
        return mStatus;
    }

    public String getMessage() {
        return mMessage;
    }

    public CartResponseData getData() {
        return mData;
    }
}
