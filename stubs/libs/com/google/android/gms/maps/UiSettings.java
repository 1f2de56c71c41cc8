/*
 * Stand-in for com.google.android.gms.maps.UiSettings (play-services-maps, whose served build needs
 * the Google Play services app, missing here; see MapView). The stand-in map draws no buttons, so
 * the setting changes nothing.
 */
package com.google.android.gms.maps;

public class UiSettings {

    UiSettings() {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
