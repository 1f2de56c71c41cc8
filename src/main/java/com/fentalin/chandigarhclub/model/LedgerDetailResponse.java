/*
 * Holds one ledger voucher as Gson parses it: a voucher number, totals for discount, voucher
 * amount, account amount, two taxes and cess, the account name, nested company and member details,
 * bill lines, ledger and ledger-tax rows, a status flag and an error message.
 * LedgerDetailView.setLedgerDetail receives this object, and the nested CompDetails, MemDetails,
 * BillDetailsItem and LedgerDetailsItem types carry the detail. Each field has a plain setter and
 * getter with no checks.
 */
package com.fentalin.chandigarhclub.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LedgerDetailResponse {

    @SerializedName("BillDetails")
    private List<BillDetailsItem> billDetails;

    @SerializedName("VoucherNo")
    private String voucherNo;

    /**
     * TotalDisc, VoucherAmt and AccountAmt are ints holding whole amounts only, while the tax and
     * cess totals below are doubles.
     */
    @SerializedName("TotalDisc")
    private int totalDisc;

    @SerializedName("VoucherAmt")
    private int voucherAmt;

    @SerializedName("CompDetails")
    private CompDetails compDetails;

    @SerializedName("AccountAmt")
    private int accountAmt;

    @SerializedName("ActName")
    private String actName;

    @SerializedName("TotalCess")
    private double totalCess;

    @SerializedName("MemDetails")
    private MemDetails memDetails;

    /**
     * ErrMsg is typed Object, so Gson accepts any JSON here: a string comes back as a String, null
     * stays null and an object comes back as a map, so callers must check the type before casting.
     */
    @SerializedName("ErrMsg")
    private Object errMsg;

    /**
     * LedDetails and LedTaxDetails share the LedgerDetailsItem row type; the two lists are parsed
     * independently, and either is null when its key is absent.
     */
    @SerializedName("LedDetails")
    private List<LedgerDetailsItem> ledDetails;

    @SerializedName("TotalTax1")
    private double totalTax1;
    @SerializedName("TotalTax2")
    private double totalTax2;

    /**
     * Status is a primitive boolean, so an absent key reads as false, and its getter is isStatus
     * rather than getStatus.
     */
    @SerializedName("Status")
    private boolean status;

    @SerializedName("LedTaxDetails")
    private List<LedgerDetailsItem> ledTaxDetails;
    public void setLedTaxDetails(List<LedgerDetailsItem> ledTaxDetails) {
        this.ledTaxDetails = ledTaxDetails;
    }
    public List<LedgerDetailsItem> getLedTaxDetails()
    {
        return  ledTaxDetails;
    }
    public void setStatus(boolean status){
        this.status = status;
    }

    public boolean isStatus(){
        return status;
    }
    public void setTotalTax2(double totalTax2){
        this.totalTax2 = totalTax2;
    }

    public double getTotalTax2(){
        return totalTax2;
    }
    public void setTotalTax1(double totalTax1){
        this.totalTax1 = totalTax1;
    }

    public double getTotalTax1(){
        return totalTax1;
    }

    public void setLedDetails(List<LedgerDetailsItem> ledDetails){
        this.ledDetails = ledDetails;
    }

    public List<LedgerDetailsItem> getLedDetails(){
        return ledDetails;
    }

    public void setErrMsg(Object errMsg){
        this.errMsg = errMsg;
    }

    public Object getErrMsg(){
        return errMsg;
    }

    public void setMemDetails(MemDetails memDetails){
        this.memDetails = memDetails;
    }

    public MemDetails getMemDetails(){
        return memDetails;
    }

    public void setTotalCess(double totalCess){
        this.totalCess = totalCess;
    }

    public double getTotalCess(){
        return totalCess;
    }

    public void setActName(String actName){
        this.actName = actName;
    }

    public String getActName(){
        return actName;
    }

    public void setAccountAmt(int accountAmt){
        this.accountAmt = accountAmt;
    }

    public int getAccountAmt(){
        return accountAmt;
    }

    public void setCompDetails(CompDetails compDetails){
        this.compDetails = compDetails;
    }

    public CompDetails getCompDetails(){
        return compDetails;
    }

    public void setTotalDisc(int totalDisc){
        this.totalDisc = totalDisc;
    }

    public int getTotalDisc(){
        return totalDisc;
    }

    public void setVoucherAmt(int voucherAmt){
        this.voucherAmt = voucherAmt;
    }

    public int getVoucherAmt(){
        return voucherAmt;
    }

    public void setVoucherNo(String voucherNo){
        this.voucherNo = voucherNo;
    }

    public String getVoucherNo(){
        return voucherNo;
    }

    public void setBillDetails(List<BillDetailsItem> billDetails){
        this.billDetails = billDetails;
    }

    public List<BillDetailsItem> getBillDetails(){
        return billDetails;
    }
}
