package com.fentalin.chandigarhclub.presenter;

public interface AccountStatementPresenter {
    /**
     * showProgress lets a caller refresh without the progress indicator appearing.
     */
    void getAccountStatements(String claubNumber, boolean showProgress);
    void getAccountStatementsSearch(boolean showProgress,String claubNumber, String fromDate, String todate);
}
