/*
 * Describes one row that Gson builds from each element of the inner Items array, matching every
 * JSON key to the field of the same name. Quantity, rate and some identifiers arrive as text,
 * while the codes, tax figures and totals are primitives. A missing numeric key therefore reads
 * back as 0 or 0.0 rather than null and cannot be told apart from a real zero. No amounts are
 * computed here, and every value, totals included, is whatever the JSON carried.
 */
package com.fentalin.chandigarhclub.model;

import com.google.gson.annotations.SerializedName;

public class TableRatesPerItem {
    /**
     * Qty and Rate are Strings, so a caller multiplying them must parse both, e.g. "2" and
     * "150.50" give 2 × 150.50 = 301.0.
     */
    @SerializedName("Csh")
    private String Csh;

    @SerializedName("Qty")
    private String Qty;

    @SerializedName("Rate")
    private String Rate;

    @SerializedName("SKU")
    private String SKU;

    /**
     * Primitive long, so Gson needs an integral JSON number here, and a fractional value such as
     * 3.5 makes the whole parse fail instead of rounding.
     */
    @SerializedName("SNo")
    private long SNo;

    @SerializedName("ItemCode")
    private long ItemCode;

    @SerializedName("ItemSizeCode")
    private long ItemSizeCode;

    @SerializedName("LotCode")
    private long LotCode;

    @SerializedName("TaxCode")
    private long TaxCode;


    @SerializedName("SlActCode")
    private long SlActCode;


    /**
     * Tax1 and Tax2 each arrive as a percentage, a code and an amount, and all three are stored as
     * sent and never checked against Rate or Qty.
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
     * The service-charge fields are long, unlike the double tax fields, so they hold only whole
     * numbers.
     */
    @SerializedName("ServiceChargePer")
    private long ServiceChargePer;


    @SerializedName("ServiceChargeCode")
    private long ServiceChargeCode;


    @SerializedName("ServiceChargeAmt")
    private long ServiceChargeAmt;


    /**
     * Taken from the JSON as is, not summed from the tax and service-charge amounts.
     */
    @SerializedName("TotalAmt")
    private double TotalAmt;


    public String getCsh() {
        return Csh;
    }

    public void setCsh(String csh) {
        Csh = csh;
    }

    public String getQty() {
        return Qty;
    }

    public void setQty(String qty) {
        Qty = qty;
    }

    public String getRate() {
        return Rate;
    }

    public void setRate(String rate) {
        Rate = rate;
    }

    public String getSKU() {
        return SKU;
    }

    public void setSKU(String sku) {
        SKU = sku;
    }

    public long getSNo() {
        return SNo;
    }

    public void setSNo(long sNo) {
        SNo = sNo;
    }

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



}
