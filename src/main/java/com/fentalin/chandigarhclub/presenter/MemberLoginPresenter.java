/*
 * Contract for member login: checking credentials, loading the member profile, and registering the
 * device with member details.
 */
package com.fentalin.chandigarhclub.presenter;

public interface MemberLoginPresenter {
    void checkLoginStatus(String userId, String password);

    void getMemberProfileData(String memberId);

    void register(String phoneNumber, String deviceId, String androidId, String memberCode,
                  String memberStatus, String category, String emailId, String name);
}
