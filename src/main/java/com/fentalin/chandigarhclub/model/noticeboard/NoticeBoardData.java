package com.fentalin.chandigarhclub.model.noticeboard;

import com.google.gson.annotations.SerializedName;

/**
 * One notice: a name, an HTML description and one image URL ("" for none).
 */
public class NoticeBoardData {

    @SerializedName("name")
    private String mName;
    @SerializedName("description")
    private String mDescription;
    @SerializedName("image")
    private String mImage;

    public String getName() {
        return mName;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getImage() {
        return mImage;
    }
}
