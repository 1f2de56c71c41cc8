package com.fentalin.chandigarhclub.presenter;

public interface ClubListPresenter {
    /**
     * cityCode is passed to the server unchanged and selects which clubs are listed.
     */
    void getClubList(String cityCode);
}
