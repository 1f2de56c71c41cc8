/*
 * Sends cart additions and quantity updates to the server and tells the view whether each one
 * succeeded. Both calls use the retrofit() client, run on the io scheduler and report on the main
 * thread. Both read an UpdateCartListResponse whose string status is compared with "true"
 * case-insensitively. They differ in failure handling: an add shows transport errors to the user,
 * while an update only logs them.
 */
package com.fentalin.chandigarhclub.presenter;

import android.content.Context;
import android.util.Log;

import com.fentalin.chandigarhclub.api.WebAPiClientEndPoints;
import com.fentalin.chandigarhclub.api.WebApiClient1;
import com.fentalin.chandigarhclub.model.UpdateCartListResponse;
import com.fentalin.chandigarhclub.view.viewinterfaces.FoodTypeView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FoodTypePresenterImpl implements FoodTypePresenter {

    /**
     * Package-private and not final, so other classes in this package can swap the view after
     * construction.
     */
    FoodTypeView mView;
    Context context;


    public FoodTypePresenterImpl(Context context, FoodTypeView mView) {
        this.context = context;
        this.mView = mView;
    }



    @Override
    public void updateCart(String userId, String productId, String quantity, String orderType, String locationCode) {

        mView.showProgress();
        // Arguments pass through in the order received; only addToCart reorders its parameters.
        new WebApiClient1().retrofit().create(WebAPiClientEndPoints.class).updateToCart(userId, productId, quantity, orderType, locationCode).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<UpdateCartListResponse>() {
            @Override
            public void onCompleted() {
                mView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                mView.hideProgress();
                // Update failures are only logged, so the user sees the indicator vanish with no
                // message.
                Log.i("TAG", "onErrorrrrrr: " + e.getLocalizedMessage());
            }

            @Override
            public void onNext(UpdateCartListResponse response) {
                mView.hideProgress();
                if (response.getStatus().equalsIgnoreCase("true")) {
                    mView.onSuccessfullyUpdateToCart();
                } else {
                    mView.showError(response.getMessage());
                }
            }
        });

    }

    @Override
    public void addToCart(String userId, String locationCode, String productId, String quantity, String hcode, String orderType) {

        mView.showProgress();
        // The endpoint takes the second argument last
        new WebApiClient1().retrofit().create(WebAPiClientEndPoints.class).addToCart(userId, productId, quantity, hcode, orderType, locationCode).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<UpdateCartListResponse>() {
            // Left empty, so progress for an add is hidden only by onNext or onError.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.hideProgress();
                mView.showError(e.getLocalizedMessage());

            }

            @Override
            public void onNext(UpdateCartListResponse response) {
                mView.hideProgress();
                // Any status other than a case-insensitive "true" shows the server's message
                // instead of confirming the add.
                if (response.getStatus().equalsIgnoreCase("true")) {

                    mView.onSuccessfullyAddToCart();
                } else {
                    mView.hideProgress();
                    mView.showError(response.getMessage());
                }
            }
        });
    }
}
