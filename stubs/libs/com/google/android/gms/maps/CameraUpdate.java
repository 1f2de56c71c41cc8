/*
 * Stand-in for com.google.android.gms.maps.CameraUpdate (play-services-maps, whose served build
 * needs the Google Play services app, missing here; see MapView): a camera move made by
 * CameraUpdateFactory, applied by GoogleMap.moveCamera/animateCamera.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public class CameraUpdate {

    /** Either a target and zoom, or bounds to fit with padding (pixels) round them. */
    final LatLng target;
    final float zoom;
    final LatLngBounds bounds;
    final int padding;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }
}
