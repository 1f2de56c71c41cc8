package com.fentalin.chandigarhclub.model.bearermember;

import com.google.gson.annotations.SerializedName;

/**
 * One office bearer: name, phone, position (may be empty) and the URL of one photo under "images".
 */
public class BearerMemberData {

    @SerializedName("name")
    private String mName;
    @SerializedName("phone")
    private String mPhone;
    @SerializedName("position")
    private String mPosition;
    @SerializedName("images")
    private String mImages;

    public String getName() {
        return mName;
    }

    public String getPhone() {
        return mPhone;
    }

    public String getPosition() {
        return mPosition;
    }

    public String getImages() {
        return mImages;
    }
}
