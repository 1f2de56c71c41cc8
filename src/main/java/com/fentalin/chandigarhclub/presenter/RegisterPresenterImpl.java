/*
 * Sends a user's registration details to the server and reports the outcome to a RegisterView.
 * registerUser builds the request through WebApiClient1 and the endpoint interface, runs it on an
 * IO thread and delivers the result on the Android main thread. A status of "true" passes the
 * response to the view and stores its user id through Singleton. Any other status, or a network
 * error, closes the shared progress dialog and hands a message to the view.
 */
package com.fentalin.chandigarhclub.presenter;

import android.content.Context;
import android.util.Log;

import com.fentalin.chandigarhclub.Utils.Singleton;
import com.fentalin.chandigarhclub.api.WebAPiClientEndPoints;
import com.fentalin.chandigarhclub.api.WebApiClient1;
import com.fentalin.chandigarhclub.model.RegisterResponse;
import com.fentalin.chandigarhclub.view.viewinterfaces.RegisterView;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterPresenterImpl implements RegisterPresenter {

    private final Context context;
    private final RegisterView mView;

    public RegisterPresenterImpl(Context context, RegisterView registerview) {
        this.context = context;
        this.mView = registerview;
    }

    @Override
    public void registerUser(String deviceType, String phoneNumber, String deviceId, String androidId, String memberCode, String memberStatus, String category, String emailId, String name) {
        // The nine arguments go to the endpoint in exactly the order they arrive, so callers must
        // keep that order.
        Observable<RegisterResponse> request = new WebApiClient1().retrofit().create(WebAPiClientEndPoints.class).register( deviceType,phoneNumber,deviceId,androidId, memberCode,memberStatus,category,emailId,name );
        request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<RegisterResponse>() {
                   @Override
                   public void onCompleted() {

                   }

                   @Override
                   public void onError(Throwable e) {

                      Singleton.getinstance().closeProgressDialog();
                        mView.onError(e.getLocalizedMessage());
                   }

                   @Override
                   public void onNext(RegisterResponse registerResponse) {

                        Log.i("TAG", "onNextRead: " + registerResponse.getMessage());
                        // Status is compared as text, ignoring case, so "TRUE" also counts as
                        // success.
                        if (registerResponse.getStatus().equalsIgnoreCase("true")){
                            mView.onSuccessfullRegister(registerResponse);
                            // The id is stored under the enum constant's name, USER_ID, which
                            // other code reads back.
                            Singleton.getinstance().saveValue(context, Singleton.Keys.USER_ID.name(), registerResponse.getUserId());
                        }
                        else{
                            Singleton.getinstance().closeProgressDialog();
                            mView.onError(registerResponse.getMessage());
                        }

               }
               }
               );
    }
}
