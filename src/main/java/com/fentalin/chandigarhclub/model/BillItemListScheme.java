/*
 * Describes one bill line item that Gson writes as a JSON object under the listed keys. It carries
 * item, size, lot and tax codes, two tax percentages with their amounts, service charge values, an
 * account code and a total, plus the Csh, SKU, Qty, SNo and Rate fields also found in
 * BillItemScheme. A list of these becomes the Items of BillItemsListSchemePost. Each field is set
 * through its setter before serialisation, and primitive fields left unset still go out as 0
 * because a long or double cannot be null.
 */
package com.fentalin.chandigarhclub.model;

import com.google.gson.annotations.SerializedName;

/**
 * JSON SCHEME for posting bills while items are available
 */

public class BillItemListScheme {

    /**
     * Codes are held as long, so Gson writes them as JSON numbers rather than strings.
     */
    @SerializedName("ItemCode")
    private long ItemCode;

    @SerializedName("ItemSizeCode")
    private long ItemSizeCode;

    @SerializedName("LotCode")
    private long LotCode;

    @SerializedName("TaxCode")
    private long TaxCode;

    /**
     * Tax percentages and tax amounts are doubles, so fractional values such as 2.5 are kept as
     * given.
     */
    @SerializedName("Tax1Per")
    private double Tax1Per;

    @SerializedName("Tax1Code")
    private long Tax1Code;

    @SerializedName("Tax1Amt")
    private double Tax1Amt;

    @SerializedName("Tax2Per")
    private double Tax2Per;

    @SerializedName("Tax2Code")
    private long Tax2Code;

    @SerializedName("Tax2Amt")
    private double Tax2Amt;

    /**
     * The three service charge fields are long, so a value such as 2.5 has to be converted to a
     * long before it can be passed to its setter, and a plain cast drops the .5.
     */
    @SerializedName("ServiceChargePer")
    private long ServiceChargePer;

    @SerializedName("ServiceChargeCode")
    private long ServiceChargeCode;

    @SerializedName("ServiceChargeAmt")
    private long ServiceChargeAmt;

    @SerializedName("SlActCode")
    private long SlActCode;

    @SerializedName("TotalAmt")
    private double TotalAmt;

    @SerializedName("Csh")
    private String Csh;

    @SerializedName("SKU")
    private String SKU;

    /**
     * Qty and Rate are Strings and are written as JSON strings, while SNo below is a long and is
     * written as a number; in BillItemScheme SNo is a String instead.
     */
    @SerializedName("Qty")
    private String Qty;

    @SerializedName("SNo")
    private long SNo;

    @SerializedName("Rate")
    private String Rate;

    //ITEM CODE
    public long getItemCode() {
        return ItemCode;
    }

    public void setItemCode(long itemCode) {
        ItemCode = itemCode;
    }

    public long getItemSizeCode() {
        return ItemSizeCode;
    }

    public void setItemSizeCode(long itemSizeCode) {
        ItemSizeCode = itemSizeCode;
    }

    public long getLotCode() {
        return LotCode;
    }

    public void setLotCode(long lotCode) {
        LotCode = lotCode;
    }

    public long getTaxCode() {
        return TaxCode;
    }

    public void setTaxCode(long taxCode) {
        TaxCode = taxCode;
    }

    public long getSlActCode() {
        return SlActCode;
    }

    public void setSlActCode(long slActCode) {
        SlActCode = slActCode;
    }

    public double getTax1Per() {
        return Tax1Per;
    }

    public void setTax1Per(double tax1Per) {
        Tax1Per = tax1Per;
    }

    public long getTax1Code() {
        return Tax1Code;
    }

    public void setTax1Code(long tax1Code) {
        Tax1Code = tax1Code;
    }

    public double getTax1Amt() {
        return Tax1Amt;
    }

    public void setTax1Amt(double tax1Amt) {
        Tax1Amt = tax1Amt;
    }

    public double getTax2Per() {
        return Tax2Per;
    }

    public void setTax2Per(double tax2Per) {
        Tax2Per = tax2Per;
    }

    public long getTax2Code() {
        return Tax2Code;
    }

    public void setTax2Code(long tax2Code) {
        Tax2Code = tax2Code;
    }

    public double getTax2Amt() {
        return Tax2Amt;
    }

    public void setTax2Amt(double tax2Amt) {
        Tax2Amt = tax2Amt;
    }

    public long getServiceChargePer() {
        return ServiceChargePer;
    }

    public void setServiceChargePer(long serviceChargePer) {
        ServiceChargePer = serviceChargePer;
    }

    public long getServiceChargeCode() {
        return ServiceChargeCode;
    }

    public void setServiceChargeCode(long serviceChargeCode) {
        ServiceChargeCode = serviceChargeCode;
    }

    public long getServiceChargeAmt() {
        return ServiceChargeAmt;
    }

    public void setServiceChargeAmt(long serviceChargeAmt) {
        ServiceChargeAmt = serviceChargeAmt;
    }

    public double getTotalAmt() {
        return TotalAmt;
    }

    public void setTotalAmt(double totalAmt) {
        TotalAmt = totalAmt;
    }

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

    public long getSNo() {
        return SNo;
    }

    public void setSNo(long SNo) {
        this.SNo = SNo;
    }

    public String getRate() {
        return Rate;
    }

    public void setRate(String rate) {
        Rate = rate;
    }
}
