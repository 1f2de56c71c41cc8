package com.fentalin.chandigarhclub.model.highlights;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of get_highlights.php: a text status and the highlight entries.
 */
public class HighlightsRespose {

    @SerializedName("status")
    private String mStatus;
    @SerializedName("data")
    private List<HighlightsData> mData;

    public String getStatus() {
        return mStatus;
    }

    public List<HighlightsData> getData() {
        return mData;
    }
}
