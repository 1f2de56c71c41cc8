/*
 * Fetches the club's contact details and hands them to the view when the server reports success.
 * It builds its client with retrofit(), unlike the retrofit1() used by the account and affiliation
 * presenters. The request runs on the io scheduler and answers on the main thread.
 */
package com.fentalin.chandigarhclub.presenter;

import android.content.Context;

import com.fentalin.chandigarhclub.api.WebAPiClientEndPoints;
import com.fentalin.chandigarhclub.api.WebApiClient1;
import com.fentalin.chandigarhclub.model.ContactUsResponse;
import com.fentalin.chandigarhclub.view.viewinterfaces.ContactUsView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ContactUsPresenterImpl implements ContactUsPresenter {
    private final ContactUsView mView;
    private final Context context;

    public ContactUsPresenterImpl(Context context, ContactUsView mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void getContactsDetail(boolean showProgress) {
        if(showProgress) {
            mView.showProgress();
        }
        new WebApiClient1().retrofit().create(WebAPiClientEndPoints.class).getClubContactsDetail().subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ContactUsResponse>() {
            @Override
            public void onCompleted() {
                mView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                mView.hideProgress();
                // A transport failure reaches the view through onError, which takes no argument,
                // so the cause is not passed on.
                mView.onError();
            }

            @Override
            public void onNext(ContactUsResponse response) {
                mView.hideProgress();
               // Status arrives as a string and is compared case-insensitively, so "true" and
               // "TRUE" both count; any other value leaves the view unchanged.
               if(response.getStatus().equalsIgnoreCase("true")){
                   mView.setContactData(response);
               }
            }
        });
    }
}
