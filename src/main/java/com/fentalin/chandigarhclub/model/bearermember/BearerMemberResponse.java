/*
 * Holds the office-bearer page reply as Gson fills it: the status text, one HTML block and the
 * entries for each person.
 */
package com.fentalin.chandigarhclub.model.bearermember;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of bearer_member_infolist.php: a text status, an HTML "data" text and the office bearers.
 */
public class BearerMemberResponse {

    @SerializedName("status")
    private String mStatus;
    @SerializedName("data")
    private String mData;
    @SerializedName("members")
    private List<BearerMemberData> mMembers;

    public String getStatus() {
        return mStatus;
    }

    public String getData() {
        return mData;
    }

    public List<BearerMemberData> getMembers() {
        return mMembers;
    }

    /**
     * Prints the three fields for logging; members shows each element's default Object string,
     * since BearerMemberData defines no toString.
     */
    @Override
    public String toString() {
        return "BearerMemberResponse{" +
                "status='" + mStatus + '\'' +
                ", data='" + mData + '\'' +
                ", members=" + mMembers +
                '}';
    }
}
