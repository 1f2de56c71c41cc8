/*
 * Two void fetches; the search variant takes showProgress first, while the plain one takes it
 * last.
 */
package com.fentalin.chandigarhclub.presenter;

public interface AccountStatementPresenter {
    void getAccountStatements(String clubNumber, boolean showProgress);
    void getAccountStatementsSearch(boolean showProgress,String clubNumber, String fromDate, String toDate);
}
