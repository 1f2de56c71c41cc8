/*
 * Contract for loading the home slider's images, optionally showing a progress indicator.
 */
package com.fentalin.chandigarhclub.presenter;

import android.view.View;

public interface MainSliderImagesPresenter {
    void getMainSliderImages(boolean progress, View view);
}
