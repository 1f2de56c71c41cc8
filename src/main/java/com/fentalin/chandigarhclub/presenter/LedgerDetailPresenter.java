package com.fentalin.chandigarhclub.presenter;

public interface LedgerDetailPresenter {
    /**
     * Dates are passed as strings, and their format is set between the caller and the server.
     */
    void getLedgerDetail(String clubNumber, String fromDate, String toDate);
}
