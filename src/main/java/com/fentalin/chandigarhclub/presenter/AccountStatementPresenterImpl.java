/*
 * Fetches a member's account statements, either all of them or those between two dates, and hands
 * successful responses to the view. Each call builds a fresh Retrofit client, runs the request on
 * the io scheduler and delivers callbacks on the Android main thread, so view methods are only
 * touched from the UI thread. Both methods use the same subscriber shape: progress is hidden on
 * every outcome, and the view is updated only when the response status is true.
 */
package com.fentalin.chandigarhclub.presenter;

import android.content.Context;

import com.fentalin.chandigarhclub.api.WebAPiClientEndPoints;
import com.fentalin.chandigarhclub.api.WebApiClient1;
import com.fentalin.chandigarhclub.model.accountstatement.AccountStatementsResponse;
import com.fentalin.chandigarhclub.view.viewinterfaces.AccountStatementView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AccountStatementPresenterImpl implements AccountStatementPresenter {
    private final AccountStatementView mView;
    private final Context context;

    public AccountStatementPresenterImpl(Context context, AccountStatementView mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void getAccountStatements(String clubNumber, boolean showProgress) {
        // Callers that refresh silently pass false; hideProgress still runs later, so the view
        // must cope with hiding an indicator it never showed.
        if (showProgress) {
            mView.showProgress();
        }
        new WebApiClient1().retrofit1().create(WebAPiClientEndPoints.class).getAccountStatements(clubNumber).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<AccountStatementsResponse>() {
            @Override
            public void onCompleted() {
                mView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                // Failures only clear the indicator; no error reaches the view, so the screen
                // keeps whatever it showed before.
                mView.hideProgress();
            }

            @Override
            public void onNext(AccountStatementsResponse response) {
                mView.hideProgress();
                // A false status is dropped silently, leaving the previous statements on screen.
                if (response.getStatus()) {
                    mView.setAccountStatements(response);
                }
            }
        });
    }

    @Override
    public void getAccountStatementsSearch(boolean showProgress, String clubNumber, String fromDate, String toDate) {
        if (showProgress) {
            mView.showProgress();
        }
        new WebApiClient1().retrofit1().create(WebAPiClientEndPoints.class).getAccountStatementsSearch(clubNumber,fromDate,toDate).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<AccountStatementsResponse>() {
            @Override
            public void onCompleted() {
                mView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                mView.hideProgress();
            }

            @Override
            public void onNext(AccountStatementsResponse response) {
                mView.hideProgress();
                if (response.getStatus()) {
                    mView.setAccountStatements(response);
                }
            }
        });
    }


}
