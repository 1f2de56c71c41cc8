package com.fentalin.chandigarhclub.presenter;

public interface FoodTypePresenter {
    /**
     * Every cart value, including rate and quantity, travels as a string.
     */
    void addToCart(String userId, String reqtype, String data, String r_fee, String finass, String category_id);

    void updateCart(String findata, String userId, String reqtype, String rate, String qty);
}
