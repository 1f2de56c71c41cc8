/*
 * Marks a notification as read through the retrofit() client and tells a ReadNotiView once any
 * response arrives. The work runs on the IO scheduler and the callback on the main thread. No
 * progress is shown, and a failed request produces no view call at all.
 */
package com.fentalin.chandigarhclub.presenter;

import android.content.Context;

import com.fentalin.chandigarhclub.api.WebAPiClientEndPoints;
import com.fentalin.chandigarhclub.api.WebApiClient1;
import com.fentalin.chandigarhclub.model.ReadNotiResponse;
import com.fentalin.chandigarhclub.view.viewinterfaces.ReadNotiView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReadNotiPresenterImpl implements ReadNotificationPresenter {

    private final Context context;
    private final ReadNotiView mView;

    public ReadNotiPresenterImpl(Context context, ReadNotiView mView) {
        this.context =context;
        this.mView=mView;
    }

    @Override
    public void readNotification(String notificationId) {
        WebAPiClientEndPoints webAPiClientEndPoints = new WebApiClient1().retrofit().create(WebAPiClientEndPoints.class);
        // notificationId is the only argument sent.
        webAPiClientEndPoints.readNotifiaction(notificationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ReadNotiResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ReadNotiResponse readNotiResponse) {
                            // The response body is never examined; its arrival alone triggers
                            // onSuccessfullRead.
                            mView.onSuccessfullRead();
                    }
                });
    }
}
