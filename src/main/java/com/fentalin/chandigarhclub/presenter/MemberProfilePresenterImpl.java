/*
 * Feeds a MemberProfileView with a member's details, account balance and app promotions. Each is
 * fetched by its own call through the retrofit1() client, run on the IO scheduler and observed on
 * the main thread. On the first two calls the show flag only controls whether progress appears,
 * and both hide it on every outcome. Promotions never show progress and report failures in two
 * ways: network errors go to showError, a false status to a Toast.
 */
package com.fentalin.chandigarhclub.presenter;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.fentalin.chandigarhclub.api.WebAPiClientEndPoints;
import com.fentalin.chandigarhclub.api.WebApiClient1;
import com.fentalin.chandigarhclub.model.MemberBalanceResponse;
import com.fentalin.chandigarhclub.model.MemberDetailResponse;
import com.fentalin.chandigarhclub.model.PromotionResponse;
import com.fentalin.chandigarhclub.view.viewinterfaces.MemberProfileView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MemberProfilePresenterImpl implements MemberProfilePresenter {

    /**
     * Used only to build the Toast for a rejected promotions request.
     */
    private final Context context;
    private final MemberProfileView mView;

    public MemberProfilePresenterImpl(Context context, MemberProfileView mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void getMemberProfileData(String memberId, boolean show) {
        // When show is false nothing is displayed, but hideProgress still runs. It runs in both
        // onNext and onCompleted, so on success the view receives it twice and must accept that.
        if (show){
            mView.showProgress();
        }
        WebAPiClientEndPoints webAPiClientEndPoints = new WebApiClient1().retrofit1().create(WebAPiClientEndPoints.class);
        webAPiClientEndPoints.getMemberDetails(memberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MemberDetailResponse>() {
                    @Override
                    public void onCompleted() {
                        mView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgress();
                        Log.i("TAG", "MemberDetailResponseee: "+e);
                    }

                    @Override
                    public void onNext(MemberDetailResponse response) {
                        mView.hideProgress();
                        // getStatus() is used as a boolean. A false status leaves the view
                        // unchanged apart from hidden progress.
                        if (response.getStatus()){
                            Log.i("TAG", "MemberDetailResponseSS: "+response);
                            mView.setMemberProfile(response);
                        }
                    }
                });
    }

    @Override
    public void getMemberBalance(String memberId, boolean show) {
        // Same show-flag rule as the profile call: progress is optional here but always hidden
        // afterwards.
        if (show){
            mView.showProgress();
        }
        WebAPiClientEndPoints webAPiClientEndPoints = new WebApiClient1().retrofit1().create(WebAPiClientEndPoints.class);
        webAPiClientEndPoints.getMemberBalance(memberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MemberBalanceResponse>() {
                    @Override
                    public void onCompleted() {
                        mView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgress();
                        Log.i("TAG", "MemberDetailResponseee: "+e);
                    }

                    @Override
                    public void onNext(MemberBalanceResponse response) {
                        mView.hideProgress();
                        // Only a true status passes the balance to setMemberBalance.
                        if (response.getStatus()){
                            Log.i("TAG", "MemberDetailResponseSS: "+response);
                            mView.setMemberBalance(response);
                        }
                    }
                });
    }

    @Override
    public void getApppromotions(String memberId) {
        WebAPiClientEndPoints webAPiClientEndPoints = new WebApiClient1().retrofit1().create(WebAPiClientEndPoints.class);
        webAPiClientEndPoints.getApppromotions(memberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PromotionResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Throwable.getLocalizedMessage() can return null, so showError must
                        // accept a null message.
                        mView.showError(e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(PromotionResponse response) {

                            // A true isStatus() hands the whole response to
                            // onSuccessfullyPermotion. Otherwise hideProgress is called, though
                            // this method never showed progress, and errMsg appears in a long
                            // Toast on the main thread.
                            if (response.isStatus()){
                                mView.onSuccessfullyPermotion(response);
                            } else{
                                mView.hideProgress();
                                Toast.makeText(context,response.getErrMsg(),Toast.LENGTH_LONG).show();
                            }
                    }
                });
    }

}
