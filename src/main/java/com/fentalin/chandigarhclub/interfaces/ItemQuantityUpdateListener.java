package com.fentalin.chandigarhclub.interfaces;

/**
 * This is an inteface used to update count whenever user add menu item
 */
public interface ItemQuantityUpdateListener {

    //for increasing count while on demand ordering
    void onIncreaseItemQuantity(int itemPosition, String itemCode, String rate, String qty);

    //for decreasing count while on demand ordering
    void onDecreaseItemQuantity(int itemPosition);
}
