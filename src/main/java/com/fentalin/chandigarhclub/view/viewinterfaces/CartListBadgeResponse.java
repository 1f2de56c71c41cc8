package com.fentalin.chandigarhclub.view.viewinterfaces;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the cart badge request: {"status": ..., "data": {"user_id": ..., "badge_count": ...}}.
 * Only "data" is read.
 */
public class CartListBadgeResponse {

    @SerializedName("data")
    private CartListBadgeData data;

    public CartListBadgeData getData() {
        return data;
    }
}
