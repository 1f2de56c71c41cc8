package com.fentalin.chandigarhclub.model.scorecard;

import com.google.gson.annotations.SerializedName;

/**
 * One scoreboard entry: the page type ("Scorecard", "Clubrule" or "Dresscode") and an image URL
 * under "data".
 */
public class ScoreCardData {

    @SerializedName("type")
    private String mType;
    @SerializedName("data")
    private String mData;

    public String getType() {
        return mType;
    }

    public String getData() {
        return mData;
    }
}
