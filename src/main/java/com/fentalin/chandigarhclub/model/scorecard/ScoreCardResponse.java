package com.fentalin.chandigarhclub.model.scorecard;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of scoreboard.php: the images of one page (score card, club rules or dress code).
 */
public class ScoreCardResponse {

    @SerializedName("data")
    private List<ScoreCardData> mData;

    public List<ScoreCardData> getData() {
        return mData;
    }
}
