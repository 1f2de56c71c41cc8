/*
 * View contract with two callbacks: one receives product detail response data, the other category
 * response data.
 */
package com.fentalin.chandigarhclub.view.viewinterfaces;

import com.fentalin.chandigarhclub.model.CategoryResponse;
import com.fentalin.chandigarhclub.model.foodclub.ProductDetailResponse;

public interface ProductListView extends BaseView {
    void setProductList(ProductDetailResponse productDetailResponse);

    void setCategoryList(CategoryResponse categoryResponse);
}
