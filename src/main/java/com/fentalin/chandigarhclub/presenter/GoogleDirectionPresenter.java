/*
 * Single void call taking origin and destination strings; the route goes to a view.
 */
package com.fentalin.chandigarhclub.presenter;

public interface GoogleDirectionPresenter {
    void getDirectionPath(String origin, String destination);
}
