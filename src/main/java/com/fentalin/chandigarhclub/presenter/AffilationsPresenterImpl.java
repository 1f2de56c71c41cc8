/*
 * Loads the country, state and city lookup lists, each with one network call whose result goes to
 * the matching view setter. Every call shows progress unconditionally, runs on the io scheduler
 * and reports back on the main thread. All three read the same AffilationsDataResponse and pass
 * its club details list on. A false status becomes showError with the server's message, while a
 * transport failure only hides the indicator. The caller supplies the country or state code each
 * time, because this class keeps no selection between calls.
 */
package com.fentalin.chandigarhclub.presenter;

import android.content.Context;

import com.fentalin.chandigarhclub.api.WebAPiClientEndPoints;
import com.fentalin.chandigarhclub.api.WebApiClient1;
import com.fentalin.chandigarhclub.model.affilations.AffilationsDataResponse;
import com.fentalin.chandigarhclub.view.viewinterfaces.AffilationsView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AffilationsPresenterImpl implements AffilationsPresenter {
    private final AffilationsView mView;
    private final Context context;

    public AffilationsPresenterImpl(Context context, AffilationsView view) {
        this.context = context;
        this.mView = view;
    }

    @Override
    public void getCountryList(String type) {
        // There is no flag here, unlike the account statement presenter: every lookup shows the
        // indicator.
        mView.showProgress();
        new WebApiClient1().retrofit1().create(WebAPiClientEndPoints.class).getCountryList(type).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<AffilationsDataResponse>() {
            @Override
            public void onCompleted() {
                mView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                // Network or parse errors are not shown to the user; only a response with a false
                // status produces a message.
                mView.hideProgress();
            }

            @Override
            public void onNext(AffilationsDataResponse response) {
                mView.hideProgress();
                if (response.isStatus()) {
                    // getClubDetails is the payload for countries, states and cities alike; the
                    // setter that is called decides how the view uses it.
                    mView.setCountryList(response.getClubDetails());
                } else {
                    mView.showError(response.getErrMsg());
                }
            }
        });
    }

    @Override
    public void getStateList(String type, String countryCode) {
        mView.showProgress();
        // Arguments reach the endpoint in the order they arrive, and the state query also receives
        // countryCode.
        new WebApiClient1().retrofit1().create(WebAPiClientEndPoints.class).getStateList(type, countryCode).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<AffilationsDataResponse>() {
            @Override
            public void onCompleted() {
                mView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                // This is the same silent failure as in the country lookup.
                mView.hideProgress();
            }

            @Override
            public void onNext(AffilationsDataResponse response) {
                mView.hideProgress();
                if (response.isStatus()) {
                    // Each subscriber is independent, so overlapping requests each update the view
                    // in the order their responses arrive.
                    mView.setStateList(response.getClubDetails());
                } else {
                    mView.showError(response.getErrMsg());
                }
            }
        });
    }

    @Override
    public void getCityList(String type, String stateCode) {
        mView.showProgress();
        // The city lookup passes the same pair as the state lookup. How stateCode narrows the
        // result is decided by the endpoint.
        new WebApiClient1().retrofit1().create(WebAPiClientEndPoints.class).getCityList(type, stateCode).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<AffilationsDataResponse>() {
            @Override
            public void onCompleted() {
                mView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                mView.hideProgress();
            }

            @Override
            public void onNext(AffilationsDataResponse response) {
                mView.hideProgress();
                if (response.isStatus()) {
                    // Filled from the same getClubDetails field as the country and state lists.
                    mView.setCityList(response.getClubDetails());
                } else {
                    mView.showError(response.getErrMsg());
                }
            }
        });
    }
}
