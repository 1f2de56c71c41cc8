/*
 * Gson model for a badge payload, mapping JSON keys user_id and badge_count onto fields.
 * badgeCount is an int, so an absent badge_count key leaves it 0. toString quotes both, e.g.
 * CartListBadgeData{user_id = '7',badge_count = '3'}.
 */
package com.fentalin.chandigarhclub.view.viewinterfaces;

import com.google.gson.annotations.SerializedName;

public class CartListBadgeData {

    @SerializedName("user_id")
    private String userId;

    @SerializedName("badge_count")
    private int badgeCount;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setBadgeCount(int badgeCount) {
        this.badgeCount = badgeCount;
    }

    public int getBadgeCount() {
        return badgeCount;
    }

    @Override
    public String toString() {
        return
                "CartListBadgeData{" +
                        "user_id = '" + userId + '\'' +
                        ",badge_count = '" + badgeCount + '\'' +
                        "}";
    }

}
