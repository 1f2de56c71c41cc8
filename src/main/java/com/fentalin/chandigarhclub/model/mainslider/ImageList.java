/*
 * Holds one image string, exposed through a getter and setter pair.
 */
package com.fentalin.chandigarhclub.model.mainslider;

public class ImageList {
    String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
