package com.fentalin.chandigarhclub.view.viewinterfaces;

public interface BadgeCountPresenter {
    /**
     * Requests the cart badge count for the given user and order type.
     */
    void getCartListBadgeCount(String userId, String orderType);
}
