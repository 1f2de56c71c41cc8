/*
 * Stand-in for the Google Maps SDK's camera position (play-services-maps, whose served build needs
 * the Google Play services app, missing here; see MapView): the point at the centre of the map and
 * the zoom level (the world is 256dp wide at zoom 0 and doubles with each level).
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public class CameraPosition {

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
