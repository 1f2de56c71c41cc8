/*
 * Holds one member record that Gson reads from JSON, mapping each key named in an @SerializedName
 * onto its private field, so the Java field names never have to match the JSON. Gson fills the
 * fields by reflection rather than through the setters, and callers read them back through the
 * getters. The setters matter only to code that builds or edits an instance itself. A key missing
 * from the JSON leaves its field null, including the three Boolean flags, and nothing here
 * validates or converts the values.
 */
package com.fentalin.chandigarhclub.model;

import com.google.gson.annotations.SerializedName;

public class MemberDetailResponse {
    /**
     * The three address lines come from separate keys, so each part may be null on its own, and
     * any joining into one address is left to the caller.
     */
    @SerializedName("Address1")
    private String mAddress1;

    @SerializedName("Address2")
    private String mAddress2;

    @SerializedName("Address3")
    private String mAddress3;

    /**
     * The birth date stays as raw text in whatever format the JSON sends, so a caller that needs a
     * date type must parse it and handle a null or malformed value.
     */
    @SerializedName("BirthDate")
    private String mBirthDate;

    @SerializedName("CategoryName")
    private String mCategoryName;

    @SerializedName("CityName")
    private String mCityName;

    @SerializedName("CorporateName")
    private String mCorporateName;

    /**
     * Kept as a String, so a numeric JSON value such as 5000 reads back as the text "5000", and
     * any arithmetic needs an explicit parse first.
     */
    @SerializedName("CreditLimit")
    private String mCreditLimit;

    @SerializedName("EmailID")
    private String mEmailID;

    /**
     * Filled independently of Status from the same object, so either one may be present without
     * the other.
     */
    @SerializedName("ErrMsg")
    private String mErrMsg;

    @SerializedName("FatherName")
    private String mFatherName;

    /**
     * Boxed Boolean, so a missing key gives null rather than false, and unboxing it in a condition
     * would then throw a NullPointerException.
     */
    @SerializedName("ImageExists")
    private Boolean mImageExists;

    @SerializedName("ImagePath")
    private String mImagePath;

    @SerializedName("IsOutStation")
    private Boolean mIsOutStation;

    /**
     * Text here, while MemberLoginResponse maps the same MemCode key to a Long, so comparing the
     * two needs a conversion, for example Long.toString(1042L) to match "1042".
     */
    @SerializedName("MemCode")
    private String mMemCode;

    @SerializedName("MemberFirstName")
    private String mMemberFirstName;

    @SerializedName("MemberLastName")
    private String mMemberLastName;

    @SerializedName("MemberMiddleName")
    private String mMemberMiddleName;

    @SerializedName("MobileNo")
    private String mMobileNo;

    @SerializedName("PanNo")
    private String mPanNo;

    @SerializedName("Phone1")
    private String mPhone1;

    @SerializedName("Phone2")
    private String mPhone2;

    @SerializedName("Remarks1")
    private String mRemarks1;

    @SerializedName("Remarks2")
    private String mRemarks2;

    @SerializedName("Remarks3")
    private String mRemarks3;

    @SerializedName("StateName")
    private String mStateName;

    /**
     * Like ImageExists and IsOutStation this flag is boxed, so Boolean.TRUE.equals(getStatus())
     * treats a missing value as false without risking an unboxing exception.
     */
    @SerializedName("Status")
    private Boolean mStatus;

    public String getAddress1() {
        return mAddress1;
    }

    public void setAddress1(String address1) {
        mAddress1 = address1;
    }

    public String getAddress2() {
        return mAddress2;
    }

    public void setAddress2(String address2) {
        mAddress2 = address2;
    }

    public String getAddress3() {
        return mAddress3;
    }

    public void setAddress3(String address3) {
        mAddress3 = address3;
    }

    public String getBirthDate() {
        return mBirthDate;
    }

    public void setBirthDate(String birthDate) {
        mBirthDate = birthDate;
    }

    public String getCategoryName() {
        return mCategoryName;
    }

    public void setCategoryName(String categoryName) {
        mCategoryName = categoryName;
    }

    public String getCityName() {
        return mCityName;
    }

    public void setCityName(String cityName) {
        mCityName = cityName;
    }

    public String getCorporateName() {
        return mCorporateName;
    }

    public void setCorporateName(String corporateName) {
        mCorporateName = corporateName;
    }

    public String getCreditLimit() {
        return mCreditLimit;
    }

    public void setCreditLimit(String creditLimit) {
        mCreditLimit = creditLimit;
    }

    public String getEmailID() {
        return mEmailID;
    }

    public void setEmailID(String emailID) {
        mEmailID = emailID;
    }

    public String getErrMsg() {
        return mErrMsg;
    }

    public void setErrMsg(String errMsg) {
        mErrMsg = errMsg;
    }

    public String getFatherName() {
        return mFatherName;
    }

    public void setFatherName(String fatherName) {
        mFatherName = fatherName;
    }

    /**
     * Returns the boxed value as stored, which is null when the key was absent from the JSON.
     */
    public Boolean getImageExists() {
        return mImageExists;
    }

    public void setImageExists(Boolean imageExists) {
        mImageExists = imageExists;
    }

    public String getImagePath() {
        return mImagePath;
    }

    public void setImagePath(String imagePath) {
        mImagePath = imagePath;
    }

    public Boolean getIsOutStation() {
        return mIsOutStation;
    }

    public void setIsOutStation(Boolean isOutStation) {
        mIsOutStation = isOutStation;
    }

    public String getMemCode() {
        return mMemCode;
    }

    public void setMemCode(String memCode) {
        mMemCode = memCode;
    }

    public String getMemberFirstName() {
        return mMemberFirstName;
    }

    public void setMemberFirstName(String memberFirstName) {
        mMemberFirstName = memberFirstName;
    }

    public String getMemberLastName() {
        return mMemberLastName;
    }

    public void setMemberLastName(String memberLastName) {
        mMemberLastName = memberLastName;
    }

    public String getMemberMiddleName() {
        return mMemberMiddleName;
    }

    public void setMemberMiddleName(String memberMiddleName) {
        mMemberMiddleName = memberMiddleName;
    }

    public String getMobileNo() {
        return mMobileNo;
    }

    public void setMobileNo(String mobileNo) {
        mMobileNo = mobileNo;
    }

    public String getPanNo() {
        return mPanNo;
    }

    public void setPanNo(String panNo) {
        mPanNo = panNo;
    }

    public String getPhone1() {
        return mPhone1;
    }

    public void setPhone1(String phone1) {
        mPhone1 = phone1;
    }

    public String getPhone2() {
        return mPhone2;
    }

    public void setPhone2(String phone2) {
        mPhone2 = phone2;
    }

    public String getRemarks1() {
        return mRemarks1;
    }

    public void setRemarks1(String remarks1) {
        mRemarks1 = remarks1;
    }

    public String getRemarks2() {
        return mRemarks2;
    }

    public void setRemarks2(String remarks2) {
        mRemarks2 = remarks2;
    }

    public String getRemarks3() {
        return mRemarks3;
    }

    public void setRemarks3(String remarks3) {
        mRemarks3 = remarks3;
    }

    public String getStateName() {
        return mStateName;
    }

    public void setStateName(String stateName) {
        mStateName = stateName;
    }

    public Boolean getStatus() {
        return mStatus;
    }

    public void setStatus(Boolean status) {
        mStatus = status;
    }
}
