/*
 * Callbacks signalling that a cart item was added or updated.
 */
package com.fentalin.chandigarhclub.view.viewinterfaces;

public interface FoodTypeView extends BaseView {
    void onSuccessfullyAddToCart();

    void onSuccessfullyUpdateToCart();
}
