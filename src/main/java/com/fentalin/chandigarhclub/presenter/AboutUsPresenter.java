/*
 * Two parameterless void calls; implementations report any results elsewhere, not by returning
 * them.
 */
package com.fentalin.chandigarhclub.presenter;

public interface AboutUsPresenter {
    void getAboutUsData();
    void getAboutClub();
}
