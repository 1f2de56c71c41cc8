/*
 * Requests a route between two place strings from a separate client, WebApiClient12, and hands the
 * decoded MapModel to the view for drawing. The request runs on the io scheduler and answers on
 * the main thread. Progress shows first and is hidden on every outcome.
 */
package com.fentalin.chandigarhclub.presenter;

import android.content.Context;
import android.util.Log;

import com.fentalin.chandigarhclub.Utils.Iconstant;
import com.fentalin.chandigarhclub.api.WebAPiClientEndPoints;
import com.fentalin.chandigarhclub.api.WebApiClient12;
import com.fentalin.chandigarhclub.model.direction.MapModel;
import com.fentalin.chandigarhclub.view.viewinterfaces.GoogleDirectionPresenterView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoogleDirectionPresenterImpl implements GoogleDirectionPresenter, Iconstant {

    private final GoogleDirectionPresenterView mView;
    private final Context context;

    /**
     * Takes the view before the context, the reverse of the other presenters in this package.
     */
    public GoogleDirectionPresenterImpl(GoogleDirectionPresenterView mView, Context context) {
        this.mView = mView;
        this.context = context;
    }

    @Override
    public void getDirectionPath(String origin, String destination) {
        mView.showProgress();
        // The travel mode is fixed to "driving" for every request.
        new WebApiClient12().retrofit().create(WebAPiClientEndPoints.class).getDirection(origin, destination, false, "driving").subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<MapModel>() {
                    @Override
                    public void onCompleted() {
                        mView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgress();
                    }

                    @Override
                    public void onNext(MapModel model) {
                        mView.hideProgress();
                        // Any non-null model reaches drawPath whatever its status, which is only
                        // logged here.
                        if (model != null){
                            Log.i("TAG", "onNextGoogleMap: "+model.getStatus());
                            mView.drawPath(model);
                        }
                    }
                });
    }
}
