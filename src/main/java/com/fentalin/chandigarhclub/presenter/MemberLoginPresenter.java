package com.fentalin.chandigarhclub.presenter;

/**
 * All methods return at once; results reach the view through its callbacks.
 */
public interface MemberLoginPresenter {
    void checkLoginStatus(String userId, String password);

    void getMemberProfileData(String memberId);

    void register(String loginId, String group, String title, String firstName,
                  String lastName, String email, String mobile, String dob);
}
