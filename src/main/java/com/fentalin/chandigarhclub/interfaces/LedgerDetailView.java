package com.fentalin.chandigarhclub.interfaces;

import com.fentalin.chandigarhclub.model.LedgerDetailResponse;
import com.fentalin.chandigarhclub.view.viewinterfaces.BaseView;

/**
 * View for ledger details; it also inherits every callback declared by BaseView.
 */
public interface LedgerDetailView extends BaseView {

    /**
     * Method called to set up ledger details
     * @param ledgerDetails Object of LedgerDetails response
     */
    void setLedgerDetail(LedgerDetailResponse ledgerDetails);
}
