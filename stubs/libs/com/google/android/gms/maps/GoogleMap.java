/*
 * Stand-in for com.google.android.gms.maps.GoogleMap (play-services-maps, whose served build needs
 * the Google Play services app, missing here; see MapView). It keeps the markers, lines and camera
 * position the app gives it, readable by a test (getMarkers, getPolylines, getCameraPosition), and
 * its MapView draws them.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoogleMap {

    static final float MAX_ZOOM = 21;

    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2);
    /** A fit to bounds asked for before the map had a size; applied once it has one. */
    private CameraUpdate pendingFit;

    GoogleMap(MapView mapView) {
        this.mapView = mapView;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** Does nothing: the stand-in map has no location source to show. */
    public void setMyLocationEnabled(boolean enabled) {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        mapView.invalidate();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        mapView.invalidate();
        return polyline;
    }

    public void moveCamera(CameraUpdate update) {
        if (update.bounds == null) {
            pendingFit = null;
            cameraPosition = new CameraPosition(update.target, update.zoom);
        } else if (mapView.getWidth() > 0 && mapView.getHeight() > 0) {
            pendingFit = null;
            cameraPosition = fit(update.bounds, update.padding, mapView.getWidth(), mapView.getHeight());
        } else {
            pendingFit = update;
            cameraPosition = new CameraPosition(update.bounds.getCenter(), cameraPosition.zoom);
        }
        mapView.invalidate();
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    public List<Polyline> getPolylines() {
        return Collections.unmodifiableList(polylines);
    }

    void onSizeChanged(int width, int height) {
        if (pendingFit != null && width > 0 && height > 0) {
            moveCamera(pendingFit);
        }
    }

    /** The highest zoom (up to MAX_ZOOM) at which the bounds fit in the map less the padding. */
    private CameraPosition fit(LatLngBounds bounds, int padding, int width, int height) {
        double worldAtZoom0 = mapView.tileSize();
        double dx = Math.abs(x(bounds.northeast.longitude) - x(bounds.southwest.longitude)) * worldAtZoom0;
        double dy = Math.abs(y(bounds.northeast.latitude) - y(bounds.southwest.latitude)) * worldAtZoom0;
        double room = Math.max(1, Math.min((width - 2.0 * padding) / Math.max(dx, 1e-9),
                (height - 2.0 * padding) / Math.max(dy, 1e-9)));
        float zoom = (float) Math.min(MAX_ZOOM, Math.log(room) / Math.log(2));
        return new CameraPosition(bounds.getCenter(), zoom);
    }

    /** Web Mercator: longitude to 0..1 across the world. */
    static double x(double longitude) {
        return (longitude + 180) / 360;
    }

    /** Web Mercator: latitude to 0..1 down the world. */
    static double y(double latitude) {
        double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
