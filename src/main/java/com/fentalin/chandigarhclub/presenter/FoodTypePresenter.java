package com.fentalin.chandigarhclub.presenter;

public interface FoodTypePresenter {
    /**
     * Every cart value, quantity included, travels as a string.
     */
    void addToCart(String userId, String locationCode, String productId, String quantity, String hcode, String orderType);

    void updateCart(String userId, String productId, String quantity, String orderType, String locationCode);
}
