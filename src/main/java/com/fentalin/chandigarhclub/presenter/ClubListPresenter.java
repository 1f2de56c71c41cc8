package com.fentalin.chandigarhclub.presenter;

public interface ClubListPresenter {
    /**
     * category_id is passed to the server unchanged and selects which clubs are listed.
     */
    void getClubList(String category_id);
}
