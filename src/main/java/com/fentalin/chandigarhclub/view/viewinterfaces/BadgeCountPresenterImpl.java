/*
 * Fetches the cart badge count from a Retrofit endpoint with RxJava and hands it to a
 * BadgeCountView. getCartListBadgeCount builds a fresh WebApiClient1 service on every call. It
 * subscribes on the io scheduler and observes on the Android main thread, so the view callback
 * runs on the UI thread. Only onNext reaches the view; onCompleted and onError have empty bodies,
 * so a failed request makes no view call.
 */
package com.fentalin.chandigarhclub.view.viewinterfaces;

import android.content.Context;

import com.fentalin.chandigarhclub.api.WebAPiClientEndPoints;
import com.fentalin.chandigarhclub.api.WebApiClient1;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BadgeCountPresenterImpl implements BadgeCountPresenter {
    BadgeCountView mView;
    Context context;

    public BadgeCountPresenterImpl(Context context, BadgeCountView mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void getCartListBadgeCount(String userId, String orderType) {
        new WebApiClient1().retrofit().create(WebAPiClientEndPoints.class).getCartBadgeCount(userId,orderType)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CartListBadgeResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(CartListBadgeResponse cartListBadgeResponse) {
                        // Passes just the integer count from the response's data object; the
                        // launcher and notification setters are not called here.
                        mView.setCartListBadgeCount(cartListBadgeResponse.getData().getBadgeCount());
                    }
                });
    }
}
