package com.fentalin.chandigarhclub.model.boardandmanagement;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of member_infolist.php and founder_member_infolist.php: a text status, an HTML "data"
 * text and the members shown under it.
 */
public class BoardAndManagementResponse {

    @SerializedName("status")
    private String mStatus;
    @SerializedName("data")
    private String mData;
    @SerializedName("members")
    private List<BoardAndManagementData> mMembers;

    public String getStatus() {
        return mStatus;
    }

    public String getData() {
        return mData;
    }

    public List<BoardAndManagementData> getMembers() {
        return mMembers;
    }

    @Override
    public String toString() {
        return "BoardAndManagementResponse{" +
                "status='" + mStatus + '\'' +
                ", data='" + mData + '\'' +
                ", members=" + mMembers +
                '}';
    }
}
