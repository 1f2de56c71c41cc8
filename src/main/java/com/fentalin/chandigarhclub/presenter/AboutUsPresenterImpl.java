/*
 * Keeps the context and view handed in at construction and implements both about-page calls with
 * empty bodies, so each call returns at once without reaching the view.
 */
package com.fentalin.chandigarhclub.presenter;

import android.content.Context;

import com.fentalin.chandigarhclub.Utils.Iconstant;
import com.fentalin.chandigarhclub.view.viewinterfaces.AboutUsView;

public class AboutUsPresenterImpl  implements AboutUsPresenter, Iconstant {
    private final AboutUsView mView;
    private final Context context;

    public AboutUsPresenterImpl(Context context, AboutUsView mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void getAboutUsData() {
    }

    @Override
    public void getAboutClub() {
    }
}
