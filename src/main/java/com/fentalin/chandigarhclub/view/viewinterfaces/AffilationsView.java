/*
 * View contract with three callbacks, each receiving an AffilationsDataItem list for cities,
 * states or countries, besides BaseView's methods.
 */
package com.fentalin.chandigarhclub.view.viewinterfaces;

import com.fentalin.chandigarhclub.model.affilations.AffilationsDataItem;

import java.util.List;

public interface AffilationsView extends BaseView {
    void setCityList(List<AffilationsDataItem> cityList);

    void setStateList(List<AffilationsDataItem> stateList);

    void setCountryList(List<AffilationsDataItem> countryList);
}
