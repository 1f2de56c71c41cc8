package com.fentalin.chandigarhclub.presenter;

public interface LedgerDetailPresenter {
    /**
     * The date is passed as a string, and its format is set between the caller and the server.
     */
    void getLedgerDetail(String billNumber, String actCode, String voucherDate);
}
