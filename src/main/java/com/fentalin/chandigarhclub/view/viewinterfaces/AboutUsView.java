/*
 * Marker view for the about-us screen, adding nothing beyond BaseView's callbacks.
 */
package com.fentalin.chandigarhclub.view.viewinterfaces;

public interface AboutUsView extends BaseView {
}
