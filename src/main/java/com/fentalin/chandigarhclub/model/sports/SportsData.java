/*
 * Gson target for one sport: a title, a description, a list of image strings and a list of
 * SportsCategoryData entries, each filled from its annotated JSON key.
 */
package com.fentalin.chandigarhclub.model.sports;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SportsData implements Serializable{

    /**
     * Gson builds these elements from the declared generic type. Java serialization of this object
     * also needs SportsCategoryData to be Serializable, or it throws NotSerializableException.
     */
    @SerializedName("category_data")
    private List<SportsCategoryData> mCategoryData;
    @SerializedName("description")
    private String mDescription;
    @SerializedName("sport_images")
    private List<String> mSportImages;
    @SerializedName("title")
    private String mTitle;

    public List<SportsCategoryData> getCategoryData() {
        return mCategoryData;
    }

    public void setCategoryData(List<SportsCategoryData> categoryData) {
        mCategoryData = categoryData;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public List<String> getSportImages() {
        return mSportImages;
    }

    public void setSportImages(List<String> sportImages) {
        mSportImages = sportImages;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

}
