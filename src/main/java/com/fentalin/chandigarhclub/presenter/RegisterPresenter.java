package com.fentalin.chandigarhclub.presenter;

public interface RegisterPresenter {
    /**
     * Takes the device type explicitly, unlike MemberLoginPresenterImpl.register, which always sends
     * "1" itself.
     */
    public void registerUser(String deviceType,String phoneNumber,String deviceId,String androidId,String memberCode,String memberStatus,String category,String emailId,String name);
}
