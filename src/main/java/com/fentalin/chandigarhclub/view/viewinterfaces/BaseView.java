/*
 * Progress and error callbacks shared by the view interfaces that extend it.
 */
package com.fentalin.chandigarhclub.view.viewinterfaces;

public interface BaseView {
    void showProgress();

    void hideProgress();

    void showError(String message);
}
