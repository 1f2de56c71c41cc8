/*
 * Loads the category list and the filtered product list for a ProductListView through the
 * retrofit() client. Each call shows progress, runs on the IO scheduler, delivers on the main
 * thread and hides progress on every outcome. The whole response reaches the view only when its
 * string status equals "true", ignoring case. The two calls are independent, and any order between
 * them is up to the caller.
 */
package com.fentalin.chandigarhclub.presenter;

import android.content.Context;
import android.util.Log;

import com.fentalin.chandigarhclub.api.WebAPiClientEndPoints;
import com.fentalin.chandigarhclub.api.WebApiClient1;
import com.fentalin.chandigarhclub.model.CategoryResponse;
import com.fentalin.chandigarhclub.model.foodclub.ProductDetailResponse;
import com.fentalin.chandigarhclub.view.viewinterfaces.ProductListView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProductListPresenterImpl implements ProductListPresenter {


    /**
     * These fields are package-private and not final, and they are assigned only in the
     * constructor.
     */
    Context context;
    ProductListView mView;

    public ProductListPresenterImpl(Context context, ProductListView mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void getCategory(final String categoryType, final String userId) {
        mView.showProgress();
        WebAPiClientEndPoints webAPiClientEndPoints = new WebApiClient1().retrofit().create(WebAPiClientEndPoints.class);
        webAPiClientEndPoints.getAllCategories(categoryType, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CategoryResponse>() {
                    @Override
                    public void onCompleted() {
                        Log.i("TAG", "Notificationcc: ");
                        mView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // String.valueOf turns a null message into the text "null" before logging.
                        Log.d("ProApi>>onError", String.valueOf(e.getMessage()));
                        Log.i("TAG", "Notificationee: " + e);
                        mView.hideProgress();
                    }

                    @Override
                    public void onNext(CategoryResponse categoryResponse) {
                        mView.hideProgress();
                        // The category response uses getStatus() and the product response uses
                        // getmStatus(); both are strings compared ignoring case.
                        if (categoryResponse.getStatus().equalsIgnoreCase("true")) {
                            mView.setCategoryList(categoryResponse);
                        }
                    }
                });
    }

    @Override
    public void getProductList(String userId, String locationId, String filterCategoryId,
                               String foodType, String homeDelivery, String tableBooking, String orderType) {
        mView.showProgress();
        WebAPiClientEndPoints webAPiClientEndPoints = new WebApiClient1().retrofit().create(WebAPiClientEndPoints.class);
        // The seven filter strings are passed in exactly the parameter order. All are strings, so
        // swapping homeDelivery and tableBooking, for example, would send each value in the
        // other's slot with no compile error.
        webAPiClientEndPoints.getProductDetail(userId, locationId, filterCategoryId, foodType, homeDelivery, tableBooking, orderType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProductDetailResponse>() {
                    @Override
                    public void onCompleted() {
                        Log.i("TAG", "Notificationcc: ");
                        mView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("TAG", "Notificationee: " + e);
                        mView.hideProgress();
                    }

                    @Override
                    public void onNext(ProductDetailResponse productDetailResponse) {
                        Log.d("ProApi>>onNext", String.valueOf(productDetailResponse.getDetails().toArray()));
                        // hideProgress runs here and in onCompleted, so a successful load hides
                        // progress twice.
                        mView.hideProgress();
                        if (productDetailResponse.getmStatus().equalsIgnoreCase("true")) {
                            mView.setProductList(productDetailResponse);
                        }
                    }
                });
    }
}
