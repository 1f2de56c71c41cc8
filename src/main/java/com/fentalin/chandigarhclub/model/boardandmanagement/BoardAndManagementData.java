package com.fentalin.chandigarhclub.model.boardandmanagement;

import com.google.gson.annotations.SerializedName;

/**
 * One member: name, position (may be empty) and the URL of one photo under "images".
 */
public class BoardAndManagementData {

    @SerializedName("name")
    private String mName;
    @SerializedName("position")
    private String mPosition;
    @SerializedName("images")
    private String mImages;

    public String getName() {
        return mName;
    }

    public String getPosition() {
        return mPosition;
    }

    public String getImages() {
        return mImages;
    }
}
