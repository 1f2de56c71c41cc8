/*
 * Drives the login screen through a MemberLoginView with three jobs: credential checking, profile
 * loading and device registration. Each job is one network call run on the IO scheduler and
 * observed on the main thread. Nothing here chains one call to the next, so any sequencing, such
 * as loading the profile after a login, is left to the caller. Login and profile use the client
 * from retrofit1(), registration the one from retrofit().
 */
package com.fentalin.chandigarhclub.presenter;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.fentalin.chandigarhclub.api.WebAPiClientEndPoints;
import com.fentalin.chandigarhclub.api.WebApiClient1;
import com.fentalin.chandigarhclub.model.MemberDetailResponse;
import com.fentalin.chandigarhclub.model.MemberLoginResponse;
import com.fentalin.chandigarhclub.model.RegisterResponse;
import com.fentalin.chandigarhclub.view.viewinterfaces.MemberLoginView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MemberLoginPresenterImpl implements MemberLoginPresenter {

    /**
     * Needed for the Toast that reports a rejected login.
     */
    private final Context context;
    private final MemberLoginView mView;

    public MemberLoginPresenterImpl(Context context, MemberLoginView mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void checkLoginStatus(String userId, String password) {
        mView.showProgress();
        WebAPiClientEndPoints webAPiClientEndPoints = new WebApiClient1().retrofit1().create(WebAPiClientEndPoints.class);
        webAPiClientEndPoints.checkLoginStatus(userId, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MemberLoginResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request reports through onLoginError alone. hideProgress is not
                        // called on this path.
                        mView.onLoginError();
                    }

                    @Override
                    public void onNext(MemberLoginResponse memberLoginResponse) {
                        Log.i("TAG", "MemberLoginResponse: " + memberLoginResponse.getStatus());
                        // On success, progress is left showing and the whole response goes to
                        // onSuccessfullLogin. On a false status, progress is hidden and the
                        // server's errMsg appears as a long Toast, which works because observeOn
                        // put this callback on the main thread.
                        if (memberLoginResponse.getStatus()) {
                            mView.onSuccessfullLogin(memberLoginResponse);
                        } else {
                            mView.hideProgress();
                            Toast.makeText(context, memberLoginResponse.getErrMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    @Override
    public void getMemberProfileData(String memberId) {
        // Unlike checkLoginStatus, this call shows no progress of its own. An error still calls
        // hideProgress, which takes down any indicator the login success path left up.
        WebAPiClientEndPoints webAPiClientEndPoints = new WebApiClient1().retrofit1().create(WebAPiClientEndPoints.class);
        webAPiClientEndPoints.getMemberDetails(memberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MemberDetailResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgress();
                    }

                    @Override
                    public void onNext(MemberDetailResponse response) {
                        // The response reaches the view without any status check.
                        mView.setMemberProfile(response);
                    }
                });
    }

    @Override
    public void register(String phoneNumber, String deviceId, String androidId, String memberCode,
                         String memberStatus, String category, String emailId, String name) {
        WebAPiClientEndPoints webAPiClientEndPoints = new WebApiClient1().retrofit().create(WebAPiClientEndPoints.class);
        // The leading "1" is sent as the first register argument on every call. The eight caller
        // strings follow in parameter order.
        webAPiClientEndPoints.register("1",phoneNumber,deviceId,androidId,memberCode,memberStatus,category,emailId,name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RegisterResponse>() {
                    @Override
                    public void onCompleted() {
                        mView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgress();
                        Log.i("TAG", "registerE: " + e);
                    }

                    @Override
                    public void onNext(RegisterResponse response) {
                        mView.hideProgress();
                        Log.i("TAG", "registerSS: " + response);
                            // Any response that arrives counts as success: it is only logged, and
                            // onSuccessfullRegister fires whatever its contents.
                            mView.onSuccessfullRegister();
                    }
                });
    }
}
