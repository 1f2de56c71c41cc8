/*
 * Parses the club position from the arguments in onCreateView and requests the map only when both
 * values are present. onMapReady places the markers and, given a last known device fix, sends
 * "lat,lng" origin and destination text to GoogleDirectionPresenter. drawPath is the view callback
 * that receives the resulting MapModel. The GoogleMap reference is shared by these callbacks and
 * cleared in onDestroyView, so a late reply is dropped. Each MapView lifecycle call is forwarded
 * by hand from the fragment's own callbacks.
 */
package com.fentalin.chandigarhclub.view.fragment;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.snackbar.Snackbar;
import com.fentalin.chandigarhclub.R;
import com.fentalin.chandigarhclub.Utils.Singleton;
import com.fentalin.chandigarhclub.interfaces.OnBackPressedListener;
import com.fentalin.chandigarhclub.model.direction.MapModel;
import com.fentalin.chandigarhclub.presenter.GoogleDirectionPresenter;
import com.fentalin.chandigarhclub.presenter.GoogleDirectionPresenterImpl;
import com.fentalin.chandigarhclub.view.activity.MainActivityFirst;
import com.fentalin.chandigarhclub.view.base.BaseFragment;
import com.fentalin.chandigarhclub.view.viewinterfaces.GoogleDirectionPresenterView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the club on a map and the driving route to it from the device's last known location. The
 * club's position comes in the "Latitude" and "Longitude" arguments.
 */
public class DirectionMapFragment extends BaseFragment implements OnMapReadyCallback, OnBackPressedListener, GoogleDirectionPresenterView {

    private static final String TAG = "DirectionMapFragment";
    /**
     * A MapView needs the fragment's lifecycle calls forwarded to it, and the overrides below do
     * that.
     */
    MapView directionMapView;
    /**
     * Set in onMapReady and nulled in onDestroyView; drawPath checks it before drawing.
     */
    GoogleMap map;
    /**
     * Assigned only when both arguments are present, and getMapAsync is called only in that
     * branch, so onMapReady always sees it non-null.
     */
    LatLng clubLatLng;
    GoogleDirectionPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_direction_map_fragment, container, false);
        directionMapView = view.findViewById(R.id.directionMapView);
        setToolbar();
        // The presenter gets this fragment as its view, which is how drawPath is reached.
        presenter = new GoogleDirectionPresenterImpl(this, getActivity());

        // Both values come as text, for example "30.75" and "76.78", and are turned into doubles
        // below.
        String latitude = getArguments() != null ? getArguments().getString("Latitude") : null;
        String longitude = getArguments() != null ? getArguments().getString("Longitude") : null;
        // MapView.onCreate runs even on the error path, so the onResume, onPause and onDestroy
        // forwarding later still has a created view.
        directionMapView.onCreate(savedInstanceState);
        // The club's position is known only once the contact details have loaded.
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            showSnackAlert(getString(R.string.err_message));
        } else {
            // Both strings must be decimal numbers; TextUtils.isEmpty above screens out only null
            // and empty text.
            clubLatLng = new LatLng(Double.valueOf(latitude), Double.valueOf(longitude));
            // The map arrives later in onMapReady, and no marker or route appears without this
            // call.
            directionMapView.getMapAsync(this);
        }
        return view;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        map.addMarker(new MarkerOptions().position(clubLatLng).title("Chandigarh Club"));
        // Zoom 13 centres on the club at first; drawPath refits the camera to the whole route once
        // a reply arrives.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(clubLatLng, 13));

        Location location = getLastKnownLocation();
        if (location == null) {
            // Without a device fix the club marker stays and no directions request is sent.
            showSnackAlert("Your location is not available, so no route can be shown.");
            return;
        }
        LatLng origin = new LatLng(location.getLatitude(), location.getLongitude());
        map.addMarker(new MarkerOptions().position(origin).title("Your location"));
        // Origin and destination are sent as "lat,lng" text built from the doubles, for example
        // "30.7,76.8" to "30.75,76.78".
        presenter.getDirectionPath(origin.latitude + "," + origin.longitude,
                clubLatLng.latitude + "," + clubLatLng.longitude);
    }

    /**
     * The GPS fix, else the network one. Null without a location permission or without any fix.
     */
    private Location getLastKnownLocation() {
        boolean fine = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean coarse = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        // GPS is read only with the fine permission; the network provider is tried when GPS gave
        // nothing and either permission is held.
        if (fine) {
            location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        }
        if (location == null && (fine || coarse)) {
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        return location;
    }

    /**
     * Joins every step's start and the last step's end of the first route into one line, and fits
     * the camera to it.
     */
    @Override
    public void drawPath(MapModel mapModel) {
        // The view may be gone when the reply arrives.
        if (map == null) {
            // map is null before onMapReady and after onDestroyView.
            return;
        }
        // The status comparison ignores case, and a null status fails it.
        if (!"OK".equalsIgnoreCase(mapModel.getStatus()) || mapModel.getRoutes() == null || mapModel.getRoutes().isEmpty()) {
            showSnackAlert("No route found to the club.");
            return;
        }
        // Only the first route is used. With steps A and B in one leg and C in the next, points
        // become startA, startB, startC, then endC.
        List<LatLng> points = new ArrayList<>();
        MapModel.Leg lastLeg = null;
        for (MapModel.Leg leg : mapModel.getRoutes().get(0).getLegs()) {
            for (MapModel.Step step : leg.getSteps()) {
                points.add(new LatLng(step.getStart_location().getLat(), step.getStart_location().getLng()));
            }
            lastLeg = leg;
        }
        // lastLeg is null when the route has no legs, and an empty last leg has no end point to
        // close the line.
        if (lastLeg == null || lastLeg.getSteps().isEmpty()) {
            showSnackAlert("No route found to the club.");
            return;
        }
        MapModel.Location end = lastLeg.getSteps().get(lastLeg.getSteps().size() - 1).getEnd_location();
        points.add(new LatLng(end.getLat(), end.getLng()));

        map.addPolyline(new PolylineOptions().addAll(points).width(10).color(Color.BLUE));
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (LatLng point : points) {
            builder.include(point);
        }
        // 100 is the padding in pixels kept between the route's bounds and the map's edges.
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
        Log.i(TAG, "drawPath: " + points.size() + " points");
    }

    private void setToolbar() {
        // A stored MEMBERLOGINKEY value of "1" shows the logout button, and any other value hides
        // it.
        if (Singleton.getinstance().getValue(getContext(), Singleton.Keys.MEMBERLOGINKEY.name()).equals("1")) {
            MainActivityFirst.getInstance().logout.setVisibility(View.VISIBLE);
        } else {
            MainActivityFirst.getInstance().logout.setVisibility(View.GONE);
        }
        // The toolbar widgets live on the MainActivityFirst instance, which must exist before this
        // fragment builds its view.
        MainActivityFirst.getInstance().memberLoginImage.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().title.setVisibility(View.GONE);
        MainActivityFirst.getInstance().notificationList.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().calender.setVisibility(View.GONE);
    }

    /**
     * Back replaces the container with ContactUsFragment.
     */
    @Override
    public void onBackPressed() {
        ContactUsFragment contactUsFragment = new ContactUsFragment();
        // No back-stack entry is added, so the map fragment is replaced outright.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, contactUsFragment).commit();
    }

    @Override
    public void onResume() {
        // Forwarded so the map resumes drawing; onPause below pauses it again.
        directionMapView.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        directionMapView.onPause();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        directionMapView.onLowMemory();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Destroying the MapView and clearing map together makes drawPath ignore any route reply
        // that arrives afterwards.
        directionMapView.onDestroy();
        map = null;
    }

    private void showSnackAlert(String message) {
        // The snackbar anchors on the activity's content view, so the fragment must still be
        // attached when this runs.
        Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(Color.RED);
        // snackbar_text is the snackbar's message view, recoloured white to stand out on the red
        // background.
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbar.show();
    }
}
