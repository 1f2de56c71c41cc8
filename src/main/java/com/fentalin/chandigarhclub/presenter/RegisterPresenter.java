package com.fentalin.chandigarhclub.presenter;

public interface RegisterPresenter {
    /**
     * Takes the club id explicitly, unlike MemberLoginPresenterImpl.register, which always sends
     * "1" itself.
     */
    public void registerUser(String clubId,String loginId,String type,String sTitle,String mfName,String mlName,String email,String mobile,String dtBirth);
}
