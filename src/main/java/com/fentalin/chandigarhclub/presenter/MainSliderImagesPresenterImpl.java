/*
 * Loads the main slider images and passes them, with the caller's View, back to a MainSliderView.
 * The request runs on the IO scheduler and its callbacks on the main thread. The progress flag
 * only decides whether progress is shown first; every callback hides it regardless.
 */
package com.fentalin.chandigarhclub.presenter;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.fentalin.chandigarhclub.api.WebAPiClientEndPoints;
import com.fentalin.chandigarhclub.api.WebApiClient1;
import com.fentalin.chandigarhclub.model.mainslider.MainSliderResponse;
import com.fentalin.chandigarhclub.view.viewinterfaces.MainSliderView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainSliderImagesPresenterImpl implements MainSliderImagesPresenter {
    private final Context context;
    private final MainSliderView mView;

    public MainSliderImagesPresenterImpl(Context context, MainSliderView mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void getMainSliderImages(boolean progress, View view) {
        // With progress false nothing is shown, yet hideProgress below still runs in every
        // callback. The view must therefore tolerate hiding progress that was never shown.
        if (progress){
            mView.showProgress();
        }
        WebAPiClientEndPoints webAPiClientEndPoints = new WebApiClient1().retrofit().create(WebAPiClientEndPoints.class);
        webAPiClientEndPoints.getMainSliderResponse()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MainSliderResponse>() {
                    @Override
                    public void onCompleted() {
                        mView.hideProgress();
                        Log.i("TAG", "onNextSliderCC: ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("TAG", "onNextSlider: "+e);
                        mView.hideProgress();
                    }

                    @Override
                    public void onNext(MainSliderResponse mainSliderResponse) {
                        Log.i("TAG", "onNextSlider: "+mainSliderResponse.getStatus());
                        mView.hideProgress();
                        // Status is a string compared ignoring case, so "true" and "TRUE" both
                        // pass and any other value drops the response. The view argument is
                        // captured by the anonymous subscriber and handed back untouched.
                        if (mainSliderResponse.getStatus().equalsIgnoreCase("true")){
                            mView.setMainSliderImages(mainSliderResponse, view);
                        }
                    }
                });
    }
}
