package com.fentalin.chandigarhclub.model.affilations;

import com.google.gson.annotations.SerializedName;

/**
 * A country, state or city: Desc is shown, Code is sent on to the next request.
 */
public class AffilationsDataItem {

    @SerializedName("Code")
    private String mCode;
    @SerializedName("Desc")
    private String mDesc;

    public String getCode() {
        return mCode;
    }

    public String getDesc() {
        return mDesc;
    }
}
