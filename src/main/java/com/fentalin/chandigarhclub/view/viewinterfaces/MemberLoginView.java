/*
 * View contract for member login: receives the member profile, the login response on success, a
 * login error signal and a registration success signal.
 */
package com.fentalin.chandigarhclub.view.viewinterfaces;

import com.fentalin.chandigarhclub.model.MemberDetailResponse;
import com.fentalin.chandigarhclub.model.MemberLoginResponse;

public interface MemberLoginView extends BaseView {
    void setMemberProfile(MemberDetailResponse memberDetailResponse);

    void onSuccessfullLogin(MemberLoginResponse memberLoginResponse);

    void onLoginError();

    void onSuccessfullRegister();
}
