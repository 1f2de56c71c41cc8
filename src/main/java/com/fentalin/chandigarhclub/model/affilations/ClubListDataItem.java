/*
 * Holds one affiliated club as Gson fills it: every field is a plain string read straight from the
 * matching JSON key, and any absent key leaves its field null.
 */
package com.fentalin.chandigarhclub.model.affilations;

import com.google.gson.annotations.SerializedName;

/**
 * One affiliated club with its contact details.
 */
public class ClubListDataItem {

    @SerializedName("Address1")
    private String mAddress1;
    @SerializedName("Address2")
    private String mAddress2;
    @SerializedName("ClubName")
    private String mClubName;
    @SerializedName("ContactPerson")
    private String mContactPerson;
    @SerializedName("EmailID")
    private String mEmailID;
    /**
     * MobileNo and EmailID are kept as text exactly as sent, and no number or address format is
     * checked here.
     */
    @SerializedName("MobileNo")
    private String mMobileNo;

    public String getAddress1() {
        return mAddress1;
    }

    public String getAddress2() {
        return mAddress2;
    }

    public String getClubName() {
        return mClubName;
    }

    public String getContactPerson() {
        return mContactPerson;
    }

    public String getEmailID() {
        return mEmailID;
    }

    public String getMobileNo() {
        return mMobileNo;
    }
}
