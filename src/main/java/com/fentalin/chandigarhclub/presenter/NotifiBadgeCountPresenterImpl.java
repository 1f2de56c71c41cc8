/*
 * Fetches the notification badge count for a user and spreads it to three places. These are the
 * shared Singleton field, the value stored under "badgecount" through Singleton.saveValue, and the
 * view's in-app and launcher badges. No progress is shown, and a failed request changes none of
 * them.
 */
package com.fentalin.chandigarhclub.presenter;

import android.content.Context;
import android.util.Log;

import com.fentalin.chandigarhclub.Utils.Singleton;
import com.fentalin.chandigarhclub.api.WebAPiClientEndPoints;
import com.fentalin.chandigarhclub.api.WebApiClient1;
import com.fentalin.chandigarhclub.model.notificationmodel.NotificationBadgeCountResponse;
import com.fentalin.chandigarhclub.view.viewinterfaces.NotifiBadgeCountView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NotifiBadgeCountPresenterImpl implements NotifiBadgeCountPresenter {

    /**
     * Passed to saveValue so the count can be persisted.
     */
    private final Context context;
    private final NotifiBadgeCountView mView;

    public NotifiBadgeCountPresenterImpl(Context context, NotifiBadgeCountView mView) {
        this.context=context;
        this.mView=mView;
    }

    @Override
    public void getNotificationBadgeCount(String userId) {
        WebAPiClientEndPoints webAPiClientEndPoints = new WebApiClient1().retrofit().create(WebAPiClientEndPoints.class);
        webAPiClientEndPoints.getNotificationBadgeCount(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NotificationBadgeCountResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(NotificationBadgeCountResponse response) {
                        Log.i("TAG", "onNextCount: "+response.getCount());
                        // Status is compared as a string ignoring case, and only "true" updates
                        // anything.
                        if (response.getStatus().equalsIgnoreCase("true")){
                            // A count of 7 becomes badgecount 7 and is saved as the string "7";
                            // both view methods then get 7. The Singleton and the store are
                            // written before the view calls, so anything read from them during
                            // those calls already holds the new count.
                            int count=response.getCount().intValue();
                            Singleton.getinstance().badgecount=count;
                            Singleton.getinstance().saveValue(context,"badgecount",String.valueOf(count));
                            mView.setNotificationBadgeCount(count);
                            mView.setLauncherBadgeCount(count);
                        }
                    }
                });
    }
}
