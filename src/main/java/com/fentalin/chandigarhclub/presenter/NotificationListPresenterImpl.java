/*
 * Loads two lists for a NotificationListView: a user's notifications and the home delivery
 * listing. Both follow the same path: show progress and call the endpoint from the retrofit()
 * client on the IO scheduler. Results are observed on the main thread and progress is hidden on
 * every outcome. Data reaches the view only when the string status equals "true", ignoring case.
 */
package com.fentalin.chandigarhclub.presenter;

import android.content.Context;
import android.util.Log;

import com.fentalin.chandigarhclub.api.WebAPiClientEndPoints;
import com.fentalin.chandigarhclub.api.WebApiClient1;
import com.fentalin.chandigarhclub.model.foodclub.HomeDeliveryResponse;
import com.fentalin.chandigarhclub.model.notificationmodel.NotificationListResponse;
import com.fentalin.chandigarhclub.view.viewinterfaces.NotificationListView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NotificationListPresenterImpl implements NotificationListPresenter {


    /**
     * These fields are package-private and not final, and both are set only in the constructor.
     */
    Context context;
    NotificationListView mView;

    public NotificationListPresenterImpl(Context context,NotificationListView mView) {
        this.context=context;
        this.mView=mView;
    }

    @Override
    public void getNotificationList(final String userId) {
        mView.showProgress();
        WebAPiClientEndPoints webAPiClientEndPoints = new WebApiClient1().retrofit().create(WebAPiClientEndPoints.class);
        webAPiClientEndPoints.getNotificationList(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NotificationListResponse>() {
                    @Override
                    public void onCompleted() {
                        Log.i("TAG", "Notificationcc: ");
                        mView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("TAG", "Notificationee: "+e);
                        mView.hideProgress();
                    }

                    @Override
                    public void onNext(NotificationListResponse notificationListResponse) {
                        // Progress is hidden here and again in onCompleted, so on success the view
                        // receives hideProgress twice.
                        mView.hideProgress();
                        // Only the list from getData() reaches setNotificationList, not the whole
                        // response.
                        if (notificationListResponse.getStatus().equalsIgnoreCase("true")){
                            mView.setNotificationList(notificationListResponse.getData());
                        }
                    }
                });
    }

    @Override
    public void getHomeDeliveryList() {
        mView.showProgress();
        WebAPiClientEndPoints webAPiClientEndPoints = new WebApiClient1().retrofit().create(WebAPiClientEndPoints.class);
        webAPiClientEndPoints.getHomeDelivery()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HomeDeliveryResponse>() {
                    @Override
                    public void onCompleted() {
                        // These log tags repeat the notification ones, so home delivery and
                        // notification events read alike in the log.
                        Log.i("TAG", "Notificationcc: ");
                        mView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("TAG", "Notificationee: "+e);
                        mView.hideProgress();
                    }

                    @Override
                    public void onNext(HomeDeliveryResponse homeDeliveryResponse) {
                        mView.hideProgress();
                        // This response's status getter is getmStatus. Unlike the notification
                        // branch, the whole response object goes to setHomeDeliveryList.
                        if (homeDeliveryResponse.getmStatus().equalsIgnoreCase("true")){
                            mView.setHomeDeliveryList(homeDeliveryResponse);
                        }
                    }
                });
    }


}
