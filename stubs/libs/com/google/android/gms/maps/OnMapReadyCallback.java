/*
 * Stand-in for com.google.android.gms.maps.OnMapReadyCallback (play-services-maps, whose served
 * build needs the Google Play services app, missing here; see MapView).
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
