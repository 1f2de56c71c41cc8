package com.fentalin.chandigarhclub.model.whatsnew;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of whats_new.php: a text status and the news entries.
 */
public class WhatsNewResponse {

    @SerializedName("status")
    private String mStatus;
    @SerializedName("data")
    private List<WhatsNewData> mData;

    public String getStatus() {
        return mStatus;
    }

    public List<WhatsNewData> getData() {
        return mData;
    }
}
