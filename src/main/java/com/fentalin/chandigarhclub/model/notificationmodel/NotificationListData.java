/*
 * Gson target for one notification entry, bound key by key through SerializedName. Every value
 * stays a raw string, the times and the sent date included, so any parsing or formatting happens
 * in the code that reads it. Being Serializable, an instance can be written with Java
 * serialization, for instance into an Android Bundle.
 */
package com.fentalin.chandigarhclub.model.notificationmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NotificationListData implements Serializable{


    @SerializedName("end_time")
    private String mEndTime;
    /**
     * The only list field: the filename key carries a JSON array, and a missing key leaves it
     * null.
     */
    @SerializedName("filename")
    private List<String> mFilename;
    /**
     * Identifiers come through as strings, so comparisons must use equals rather than ==.
     */
    @SerializedName("id")
    private String mId;
    @SerializedName("msg")
    private String mMsg;
    @SerializedName("sent_on")
    private String mSentOn;
    @SerializedName("start_time")
    private String mStartTime;
    /**
     * Status is text here as well, not a boolean.
     */
    @SerializedName("status")
    private String mStatus;
    @SerializedName("subject")
    private String mSubject;
    @SerializedName("user_id")
    private String mUserId;

    public String getEndTime() {
        return mEndTime;
    }

    public void setEndTime(String endTime) {
        mEndTime = endTime;
    }

    public List<String> getFilename() {
        return mFilename;
    }

    public void setFilename(List<String> filename) {
        mFilename = filename;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String msg) {
        mMsg = msg;
    }

    public String getSentOn() {
        return mSentOn;
    }

    public void setSentOn(String sentOn) {
        mSentOn = sentOn;
    }

    public String getStartTime() {
        return mStartTime;
    }

    public void setStartTime(String startTime) {
        mStartTime = startTime;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public String getSubject() {
        return mSubject;
    }

    public void setSubject(String subject) {
        mSubject = subject;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

}
