/*
 * One argument-less callback, onSuccessfullRead, with no BaseView methods.
 */
package com.fentalin.chandigarhclub.view.viewinterfaces;

public interface ReadNotiView {
    void onSuccessfullRead();
}
