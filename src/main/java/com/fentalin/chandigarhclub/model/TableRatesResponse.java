/*
 * Top level of the rates reply, which Gson reads from a shape like
 * {"Items":{"Items":[...]},"Status":...,"ErrMsg":...}, so rows are reached through
 * getItems().getItems(), and either step may be null.
 */
package com.fentalin.chandigarhclub.model;

import com.google.gson.annotations.SerializedName;

public class TableRatesResponse {
    @SerializedName("Items")
    private TableRatesItem Items;

    /**
     * Status is a String here, unlike the Boolean Status of the member replies, so it must be
     * compared as text.
     */
    @SerializedName("Status")
    private String Status;

    @SerializedName("ErrMsg")
    private String ErrMsg;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getErrMsg() {
        return ErrMsg;
    }

    public void setErrMsg(String errMsg) {
        ErrMsg = errMsg;
    }

    public TableRatesItem getItems() {
        return Items;
    }

    public void setItems(TableRatesItem item) {
        this.Items = item;
    }
}
