/*
 * View contract receiving three separate responses, for member details, promotion data and member
 * balance, each through its own callback, plus BaseView's progress and error methods.
 */
package com.fentalin.chandigarhclub.view.viewinterfaces;

import com.fentalin.chandigarhclub.model.MemberBalanceResponse;
import com.fentalin.chandigarhclub.model.MemberDetailResponse;
import com.fentalin.chandigarhclub.model.PromotionResponse;

public interface MemberProfileView extends BaseView {
    void setMemberProfile(MemberDetailResponse memberDetailResponse);

    void onSuccessfullyPermotion(PromotionResponse promotionResponse);

    void setMemberBalance(MemberBalanceResponse memberBalanceData);
}
