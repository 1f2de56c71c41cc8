/*
 * Carries the contact details returned by the server: address, contact person and number, email,
 * map coordinates, a main phone number, two string lists and a status. Gson maps the snake_case
 * JSON keys onto the m-prefixed fields, and the getters and setters drop that prefix. Every field
 * is a reference type, so a key missing from the response leaves its field null.
 */
package com.fentalin.chandigarhclub.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Contact us response from server
 */
public class ContactUsResponse {
    @SerializedName("address")
    private String mAddress;
    @SerializedName("contact_person")
    private String mContactPerson;
    @SerializedName("contact_person_number")
    private String mContactPersonNumber;
    @SerializedName("email")
    private String mEmail;
    /**
     * Latitude and longitude arrive as strings, so a caller must parse them, for example
     * Double.parseDouble("30.7") gives 30.7, before using them as coordinates; a blank value
     * throws NumberFormatException on that parse.
     */
    @SerializedName("latitude")
    private String mLatitude;
    @SerializedName("longitude")
    private String mLongitude;
    /**
     * The two phone lists are held separately, and nothing in this class checks that they have the
     * same length or that entries line up by index.
     */
    @SerializedName("phone_key")
    private List<String> mPhoneKey;
    @SerializedName("phone_number")
    private String mPhoneNumber;
    @SerializedName("phone_value")
    private List<String> mPhoneValue;
    /**
     * Status is a String here, unlike the boolean Status in LedgerDetailResponse, so callers
     * compare text rather than test a flag.
     */
    @SerializedName("status")
    private String mStatus;

    public String getAddress() {
        return mAddress;
    }

    public void setAddress(String mAddress) {
        this.mAddress = mAddress;
    }

    public String getContactPerson() {
        return mContactPerson;
    }

    public void setContactPerson(String mContactPerson) {
        this.mContactPerson = mContactPerson;
    }

    public String getContactPersonNumber() {
        return mContactPersonNumber;
    }

    public void setContactPersonNumber(String mContactPersonNumber) {
        this.mContactPersonNumber = mContactPersonNumber;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String mEmail) {
        this.mEmail = mEmail;
    }

    public String getLatitude() {
        return mLatitude;
    }

    public void setLatitude(String mLatitude) {
        this.mLatitude = mLatitude;
    }

    public String getLongitude() {
        return mLongitude;
    }

    public void setLongitude(String mLongitude) {
        this.mLongitude = mLongitude;
    }

    public List<String> getPhoneKey() {
        return mPhoneKey;
    }

    public void setPhoneKey(List<String> mPhoneKey) {
        this.mPhoneKey = mPhoneKey;
    }

    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    public void setPhoneNumber(String mPhoneNumber) {
        this.mPhoneNumber = mPhoneNumber;
    }

    public List<String> getPhoneValue() {
        return mPhoneValue;
    }

    public void setPhoneValue(List<String> mPhoneValue) {
        this.mPhoneValue = mPhoneValue;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String mStatus) {
        this.mStatus = mStatus;
    }
}
