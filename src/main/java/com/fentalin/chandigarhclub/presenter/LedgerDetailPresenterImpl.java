/*
 * Fetches one ledger entry's detail for a bill number, account code and voucher date and hands it
 * to a LedgerDetailView. getLedgerDetail shows progress and builds the endpoint from
 * WebApiClient1().retrofit1(). It runs the call on the IO scheduler and delivers results on the
 * Android main thread, where the view can be touched. Progress is hidden on every outcome.
 */
package com.fentalin.chandigarhclub.presenter;

import android.content.Context;
import android.util.Log;

import com.fentalin.chandigarhclub.api.WebAPiClientEndPoints;
import com.fentalin.chandigarhclub.api.WebApiClient1;
import com.fentalin.chandigarhclub.interfaces.LedgerDetailView;
import com.fentalin.chandigarhclub.model.LedgerDetailResponse;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LedgerDetailPresenterImpl implements LedgerDetailPresenter {

    private final Context context;
    private final LedgerDetailView mView;

    public LedgerDetailPresenterImpl(Context context, LedgerDetailView mView) {
        this.context=context;
        this.mView=mView;
    }

    @Override
    public void getLedgerDetail(String billNumber, String actCode, String voucherDate) {
        mView.showProgress();
        WebAPiClientEndPoints webAPiClientEndPoints = new WebApiClient1().retrofit1().create(WebAPiClientEndPoints.class);
        // The arguments reach getLedgetDetail in the order they arrive. All three are strings, so
        // a swap here would query a different bill or account with no compile error.
        webAPiClientEndPoints.getLedgetDetail(billNumber, actCode, voucherDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LedgerDetailResponse>() {
                    @Override
                    public void onCompleted() {
                        mView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgress();
                        Log.i("TAG", "MemberDetailResponseee: "+e);
                    }

                    @Override
                    public void onNext(LedgerDetailResponse response) {
                        mView.hideProgress();
                        // Only a response whose isStatus() is true reaches the view. A false
                        // status leaves the view with progress hidden and no new data.
                        if (response.isStatus()){
                            mView.setLedgerDetail(response);
                        }
                    }
                });
    }
}
