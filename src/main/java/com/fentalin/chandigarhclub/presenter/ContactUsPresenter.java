/*
 * One void call whose flag chooses whether a progress indicator appears.
 */
package com.fentalin.chandigarhclub.presenter;

public interface ContactUsPresenter {
    void getContactsDetail(boolean showProgress);
}
