package com.fentalin.chandigarhclub.model.sports;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One sport: a name, an HTML description and its image URLs. Serializable because SportsData
 * travels in a Bundle.
 */
public class SportsCategoryData implements Serializable {

    @SerializedName("name")
    private String mName;
    @SerializedName("description")
    private String mDescription;
    @SerializedName("images")
    private List<String> mImages;

    public String getName() {
        return mName;
    }

    public String getDescription() {
        return mDescription;
    }

    public List<String> getImages() {
        return mImages;
    }
}
