/*
 * View contract receiving main slider response data together with a View passed alongside it.
 */
package com.fentalin.chandigarhclub.view.viewinterfaces;

import android.view.View;

import com.fentalin.chandigarhclub.model.mainslider.MainSliderResponse;

public interface MainSliderView extends BaseView {
    void setMainSliderImages(MainSliderResponse mainSliderData, View view);
}
