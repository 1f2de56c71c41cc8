package com.fentalin.chandigarhclub.presenter;

public interface MemberProfilePresenter {
    /**
     * Pass show as false to refresh without the progress spinner.
     */
    void getMemberProfileData(String s, boolean show);

    void getMemberBalance(String s, boolean show);

    void getApppromotions(String memberId);
}
