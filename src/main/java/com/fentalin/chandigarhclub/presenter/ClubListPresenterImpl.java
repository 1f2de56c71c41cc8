/*
 * Requests the clubs for one city code and passes the list to the view. The call runs on the io
 * scheduler with results on the main thread. Progress always shows first and is hidden on every
 * outcome.
 */
package com.fentalin.chandigarhclub.presenter;

import android.content.Context;

import com.fentalin.chandigarhclub.api.WebAPiClientEndPoints;
import com.fentalin.chandigarhclub.api.WebApiClient1;
import com.fentalin.chandigarhclub.model.affilations.ClubListResponse;
import com.fentalin.chandigarhclub.view.viewinterfaces.ClubListView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClubListPresenterImpl implements ClubListPresenter {
    private final ClubListView mView;
    private final Context context;

    public ClubListPresenterImpl(Context context, ClubListView mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void getClubList(String cityCode) {
        mView.showProgress();
        new WebApiClient1().retrofit1().create(WebAPiClientEndPoints.class).getClubList(cityCode).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ClubListResponse>() {
            @Override
            public void onCompleted() {
                mView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                // Transport errors end silently; the view's onFailure is kept for a false status
                // from the server.
                mView.hideProgress();
            }

            @Override
            public void onNext(ClubListResponse response) {
                mView.hideProgress();
                if(response.isStatus()){
                    mView.setClubList(response.getClubList());
                }else {
                    // Unlike the affiliation lookups, failure is reported through onFailure rather
                    // than showError, carrying the server's error message.
                    mView.onFailure(response.getErrMsg());
                }
            }
        });
    }
}
