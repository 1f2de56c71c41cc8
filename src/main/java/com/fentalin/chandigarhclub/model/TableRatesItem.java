/*
 * Wraps the inner "Items" array of a rates reply as a list of TableRatesPerItem rows, and a
 * missing array leaves the list null rather than empty.
 */
package com.fentalin.chandigarhclub.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TableRatesItem {
    @SerializedName("Items")
    private List<TableRatesPerItem> items;

    public List<TableRatesPerItem> getItems() {
        return items;
    }

    public void setItems(List<TableRatesPerItem> items) {
        this.items = items;
    }
}
