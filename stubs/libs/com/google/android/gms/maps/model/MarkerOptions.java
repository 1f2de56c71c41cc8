/*
 * Stand-in for com.google.android.gms.maps.model.MarkerOptions (play-services-maps, whose served
 * build needs the Google Play services app, missing here; see MapView): what GoogleMap.addMarker
 * puts on the map.
 */
package com.google.android.gms.maps.model;

public class MarkerOptions {

    private LatLng position;
    private String title;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }
}
