/*
 * Describes one bill line for on-demand ordering that Gson writes as a JSON object with the keys
 * Csh, SKU, Qty, SNo and Rate; BillItemsSchemePost wraps a list of these as Items. Every field is
 * a String, so quantity, serial number and rate travel as JSON strings, and any number has to be
 * formatted as text before its setter is called.
 */
package com.fentalin.chandigarhclub.model;

import com.google.gson.annotations.SerializedName;

/**
 * JSON SCHEME for posting bills while submitting menu items
 */

public class BillItemScheme {

    @SerializedName("Csh")
    private String Csh;
    @SerializedName("SKU")
    private String SKU;
    @SerializedName("Qty")
    private String Qty;
    @SerializedName("SNo")
    private String SNo;
    @SerializedName("Rate")
    private String Rate;
    public String getCsh() {
        return Csh;
    }

    public void setCsh(String csh) {
        Csh = csh;
    }

    public String getSKU() {
        return SKU;
    }

    public void setSKU(String SKU) {
        this.SKU = SKU;
    }

    public String getQty() {
        return Qty;
    }

    public void setQty(String qty) {
        Qty = qty;
    }

    public String getSNo() {
        return SNo;
    }

    public void setSNo(String SNo) {
        this.SNo = SNo;
    }

    public String getRate() {
        return Rate;
    }

    public void setRate(String rate) {
        Rate = rate;
    }


}
