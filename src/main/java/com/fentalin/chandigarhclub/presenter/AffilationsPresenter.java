package com.fentalin.chandigarhclub.presenter;

public interface AffilationsPresenter {
    void getCountryList(String type);

    /**
     * State and city lookups both take a lookup type and the code of the country or state.
     */
    void getStateList(String type, String countryCode);

    void getCityList(String type, String stateCode);
}
