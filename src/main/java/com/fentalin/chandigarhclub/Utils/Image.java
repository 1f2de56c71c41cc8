package com.fentalin.chandigarhclub.Utils;

import java.io.Serializable;

/**
 * One picture for the image pagers, passed between screens in a Bundle.
 */
public class Image implements Serializable {

    private String medium;

    public Image() {
    }

    public Image(String medium) {
        this.medium = medium;
    }

    public String getMedium() {
        return medium;
    }

    public void setMedium(String medium) {
        this.medium = medium;
    }
}
