/*
 * Fetches scoreboard data of a given type and hands it to a ScorecardView. The request runs on an
 * IO thread and its callbacks run on the main thread. Progress is shown first only when the caller
 * asks for it, and it is hidden on every callback.
 */
package com.fentalin.chandigarhclub.presenter;

import android.content.Context;

import com.fentalin.chandigarhclub.api.WebAPiClientEndPoints;
import com.fentalin.chandigarhclub.api.WebApiClient1;
import com.fentalin.chandigarhclub.model.scorecard.ScoreCardResponse;
import com.fentalin.chandigarhclub.view.viewinterfaces.ScorecardView;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ScoreCardPresenterImpl implements ScoreCardPresenter {

    private final Context context;
    private final ScorecardView mView;

    public ScoreCardPresenterImpl(Context context, ScorecardView mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void getScoreCardResponse(String type, boolean showProgressDialog) {
        if (showProgressDialog)
            mView.showProgress();
        Observable<ScoreCardResponse> request = new WebApiClient1().retrofit2().create(WebAPiClientEndPoints.class).getScoreCardResponse(type);
        request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ScoreCardResponse>() {
                   @Override
                   public void onCompleted() {
                       // On success hideProgress runs twice, once in onNext and again here. It
                       // also runs when progress was never shown, so the view must tolerate both.
                       mView.hideProgress();
                   }

                   @Override
                   public void onError(Throwable e) {
                       // Failures only end the progress; no data or message reaches the view.
                       mView.hideProgress();
                   }

                   @Override
                   public void onNext(ScoreCardResponse response) {
                       mView.hideProgress();
                       mView.setScoreCardData(response);
                   }
               }
               );
    }
}
