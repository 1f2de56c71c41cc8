package com.fentalin.chandigarhclub.model;

import java.util.ArrayList;

/**
 * This is the main class used for POST bill on the basis of items included
 */

public class BillItemsListSchemePost {

    /**
     * Serialized under the key Items, matching the field name since no SerializedName is given.
     */
    ArrayList<BillItemListScheme> Items;

    public BillItemsListSchemePost(ArrayList<BillItemListScheme> items) {
        Items = items;
    }

    public ArrayList<BillItemListScheme> getItems() {
        return Items;
    }

    public void setItems(ArrayList<BillItemListScheme> items) {
        Items = items;
    }
}
