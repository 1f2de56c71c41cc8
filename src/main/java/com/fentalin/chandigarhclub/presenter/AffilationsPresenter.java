package com.fentalin.chandigarhclub.presenter;

public interface AffilationsPresenter {
    void getCountryList(String id);

    /**
     * State and city lookups both take a country id and a state name.
     */
    void getStateList(String countryid, String stateName);

    void getCityList(String countryid, String stateName);
}
