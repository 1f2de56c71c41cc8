package com.fentalin.chandigarhclub.model;

import java.util.ArrayList;

/**
 *  This is the main class used for POST bill on demand basis
 */

public class BillItemsSchemePost {

    ArrayList<BillItemScheme> Items;

    /**
     * Stores the caller's list itself, so later changes to that list show up in the posted body.
     */
    public BillItemsSchemePost(ArrayList<BillItemScheme> items) {
        Items = items;
    }

    public ArrayList<BillItemScheme> getItems() {
        return Items;
    }

    public void setItems(ArrayList<BillItemScheme> items) {
        Items = items;
    }

}
