/*
 * Contract for the profile screen: member details, balance, and app promotions for one member.
 */
package com.fentalin.chandigarhclub.presenter;

public interface MemberProfilePresenter {
    void getMemberProfileData(String memberId, boolean show);

    void getMemberBalance(String memberId, boolean show);

    void getApppromotions(String memberId);
}
