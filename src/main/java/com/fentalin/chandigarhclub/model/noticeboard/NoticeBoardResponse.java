package com.fentalin.chandigarhclub.model.noticeboard;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of notification_board.php: a text status, a message shown when the status is not "true",
 * and the notices.
 */
public class NoticeBoardResponse {

    @SerializedName("status")
    private String mStatus;
    @SerializedName("message")
    private String mMessage;
    @SerializedName("data")
    private List<NoticeBoardData> mData;

    public String getStatus() {
        return mStatus;
    }

    public String getMessage() {
        return mMessage;
    }

    public List<NoticeBoardData> getData() {
        return mData;
    }
}
