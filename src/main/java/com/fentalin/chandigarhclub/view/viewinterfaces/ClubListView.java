/*
 * View contract delivering a list of club items or a failure message, alongside BaseView.
 */
package com.fentalin.chandigarhclub.view.viewinterfaces;

import com.fentalin.chandigarhclub.model.affilations.ClubListDataItem;

import java.util.List;

public interface ClubListView extends BaseView {
    void setClubList(List<ClubListDataItem> clubList);

    void onFailure(String message);
}
