/*
 * Contract for loading food categories by type and products filtered by location, category and
 * ordering options.
 */
package com.fentalin.chandigarhclub.presenter;

public interface ProductListPresenter {
    void getCategory(String categoryType, String userId);

    void getProductList(String userId, String locationId, String filterCategoryId,
                        String foodType, String homeDelivery, String tableBooking, String orderType);
}
