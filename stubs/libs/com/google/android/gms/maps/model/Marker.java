/*
 * Stand-in for com.google.android.gms.maps.model.Marker (play-services-maps, whose served build
 * needs the Google Play services app, missing here; see MapView): a marker GoogleMap keeps.
 */
package com.google.android.gms.maps.model;

public class Marker {

    private final LatLng position;
    private final String title;

    /** Made by GoogleMap.addMarker. */
    public Marker(MarkerOptions options) {
        this.position = options.getPosition();
        this.title = options.getTitle();
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }
}
