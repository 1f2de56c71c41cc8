package com.fentalin.chandigarhclub.presenter;

public interface ProductListPresenter {
    void getCategory(String mString, String mString1);

    /**
     * All seven strings go to the product endpoint in the order given.
     */
    void getProductList(String mString, String mString1, String mString2,
                        String mString3, String mString4, String mString5, String mString6);
}
