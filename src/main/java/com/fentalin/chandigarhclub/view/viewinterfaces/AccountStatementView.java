/*
 * View contract adding one callback that receives the account statement response, beside BaseView.
 */
package com.fentalin.chandigarhclub.view.viewinterfaces;

import com.fentalin.chandigarhclub.model.accountstatement.AccountStatementsResponse;

public interface AccountStatementView extends BaseView {
        void setAccountStatements(AccountStatementsResponse accountStatement);
}
