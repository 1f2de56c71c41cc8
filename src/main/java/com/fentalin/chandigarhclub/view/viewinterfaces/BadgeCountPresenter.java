package com.fentalin.chandigarhclub.view.viewinterfaces;

public interface BadgeCountPresenter {
    /**
     * Requests the cart badge count for the given uhid and type.
     */
    void getCartListBadgeCount(String uhid, String type);
}
