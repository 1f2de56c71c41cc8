package com.fentalin.chandigarhclub.model.whatsnew;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One news entry: a heading, an HTML description and its image URLs.
 */
public class WhatsNewData {

    @SerializedName("name")
    private String mName;
    @SerializedName("description")
    private String mDescription;
    @SerializedName("image")
    private List<String> mImage;

    public String getName() {
        return mName;
    }

    public String getDescription() {
        return mDescription;
    }

    public List<String> getImage() {
        return mImage;
    }
}
