/*
 * Holds a member's balance reply from the Balance, ErrMsg and Status keys, parsed by Gson into
 * boxed fields with plain getters and setters.
 */
package com.fentalin.chandigarhclub.model;

import com.google.gson.annotations.SerializedName;

/**
 * Member balance response
 */
public class MemberBalanceResponse {
        /**
         * Double and Boolean are boxed, so a missing key leaves null, and unboxing getBalance() or
         * getStatus() into a primitive then throws NullPointerException.
         */
        @SerializedName("Balance")
        private Double mBalance;
        @SerializedName("ErrMsg")
        private String mErrMsg;
        @SerializedName("Status")
        private Boolean mStatus;

        public Double getBalance() {
            return mBalance;
        }

        public void setBalance(Double mBalance) {
            this.mBalance = mBalance;
        }

        public String getErrMsg() {
            return mErrMsg;
        }

        public void setErrMsg(String mErrMsg) {
            this.mErrMsg = mErrMsg;
        }

        public Boolean getStatus() {
            return mStatus;
        }

        public void setStatus(Boolean mStatus) {
            this.mStatus = mStatus;
        }

}
