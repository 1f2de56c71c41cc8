/*
 * Carries one member-service ledger row as Gson reads it: the text fields stay as sent and the two
 * amounts are parsed into doubles.
 */
package com.fentalin.chandigarhclub.model.accountstatement;

import com.google.gson.annotations.SerializedName;

/**
 * One ledger entry. BillDate reads like "05 March 2024" (dd MMMM yyyy); the first two letters of
 * BillNum ("SL", "FL", "FB") choose the bill screen.
 */
public class LedDetail {

    @SerializedName("ActCode")
    private String mActCode;
    /**
     * Amount and DrAmount are primitive doubles, so a missing or null key reads as 0.0 rather than
     * null, while a non-numeric value makes Gson fail the whole parse.
     */
    @SerializedName("Amount")
    private double mAmount;
    @SerializedName("BillDate")
    private String mBillDate;
    /**
     * BillNum is null when its key is absent, so code that takes its first two letters must handle
     * null and strings shorter than two characters.
     */
    @SerializedName("BillNum")
    private String mBillNum;
    @SerializedName("CompanyName")
    private String mCompanyName;
    @SerializedName("CrDr")
    private String mCrDr;
    @SerializedName("DrAmount")
    private double mDrAmount;
    @SerializedName("Narration")
    private String mNarration;

    public String getActCode() {
        return mActCode;
    }

    public double getAmount() {
        return mAmount;
    }

    public String getBillDate() {
        return mBillDate;
    }

    public String getBillNum() {
        return mBillNum;
    }

    public String getCompanyName() {
        return mCompanyName;
    }

    public String getCrDr() {
        return mCrDr;
    }

    public double getDrAmount() {
        return mDrAmount;
    }

    public String getNarration() {
        return mNarration;
    }
}
