/*
 * Shows the club's contact details and location map, drawing on a presenter fetch and a JSON copy
 * cached through Singleton under the CONTACTUSDATA key. When online, onCreateView shows any cached
 * copy at once and always asks the presenter for the details, passing true only when nothing is
 * cached. When offline, it shows the cache or a no-internet snackbar. setContactData is the single
 * path that fills the screen: it rewrites the cache, keeps the coordinates and asks the MapView
 * for its map, which onMapReady marks. onError falls back on the cache, and the direction row and
 * back press swap container_main for other fragments.
 */
package com.fentalin.chandigarhclub.view.fragment;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.fentalin.chandigarhclub.R;
import com.fentalin.chandigarhclub.Utils.Singleton;
import com.fentalin.chandigarhclub.interfaces.OnBackPressedListener;
import com.fentalin.chandigarhclub.model.ContactUsResponse;
import com.fentalin.chandigarhclub.presenter.ContactUsPresenter;
import com.fentalin.chandigarhclub.presenter.ContactUsPresenterImpl;
import com.fentalin.chandigarhclub.receiver.ConnectivityReceiverNew;
import com.fentalin.chandigarhclub.view.activity.MainActivityFirst;
import com.fentalin.chandigarhclub.view.base.BaseFragment;
import com.fentalin.chandigarhclub.view.viewinterfaces.ContactUsView;

public class ContactUsFragment extends BaseFragment implements OnMapReadyCallback, OnBackPressedListener, ContactUsView {
    /**
     * Ties the permission request sent by checkForPermission to the result handled in
     * onRequestPermissionsResult.
     */
    private static final int LOCATION_REQUEST_CODE = 100;
    @BindView(R.id.clubAddress)
    TextView clubAddress;
    @BindView(R.id.clubPhoneNumber)
    TextView clubPhoneNumber;
    @BindView(R.id.clubEmailAddress)
    TextView clubEmailAddress;
    @BindView(R.id.getDirectionLayout)
    LinearLayout getDirectionLayout;
    @BindView(R.id.tagContactPersons)
    TextView tagContactPersons;
    @BindView(R.id.namePost1)
    TextView namePost1;
    @BindView(R.id.post1ContactNo)
    TextView post1ContactNo;
    @BindView(R.id.namePost2)
    TextView namePost2;
    @BindView(R.id.post2ContactNo)
    TextView post2ContactNo;
    @BindView(R.id.namePost3)
    TextView namePost3;
    @BindView(R.id.post3ContactNo)
    TextView post3ContactNo;
    @BindView(R.id.contactMapView)
    MapView contactMapView;

    /**
     * Set by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it, which nulls every
     * bound view field.
     */
    Unbinder unbinder;
    ContactUsPresenter contactUsPresenter;
    GoogleMap map;
    /**
     * Built in setContactData just before getMapAsync, so it is set by the time onMapReady reads
     * it.
     */
    LatLng latLng;
    /**
     * Kept as the raw strings from the response and passed unchanged to DirectionMapFragment.
     */
    String latitude, longitude;
    ContactUsResponse mResponseObject;
    /**
     * Saved in onAttach because the cache reads in onCreateView and onError need a Context.
     */
    Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_contact_us_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        setToolbar();
        // The fragment itself is handed over as the ContactUsView, whose methods include
        // setContactData and onError.
        contactUsPresenter = new ContactUsPresenterImpl(getActivity(), this);
        if (ConnectivityReceiverNew.isConnected()) {

            String storedData = Singleton.getinstance().getValue(context, Singleton.Keys.CONTACTUSDATA.name());

            // With no cached copy the fetch is the only source and gets true; otherwise the cache
            // is shown first and the fetch gets false.
            if (TextUtils.isEmpty(storedData)){
                contactUsPresenter.getContactsDetail(true);

            }else {
                Gson gson = new Gson();
                ContactUsResponse contactUsResponse = gson.fromJson(storedData, ContactUsResponse.class);
                // Passing through setContactData also writes this object back into the same cache
                // entry.
                setContactData(contactUsResponse);

                contactUsPresenter.getContactsDetail(false);

            }
        } else {
            String storedData = Singleton.getinstance().getValue(context, Singleton.Keys.CONTACTUSDATA.name());

            if (TextUtils.isEmpty(storedData)){

                // Offline with no cache leaves every field empty and shows only the no-internet
                // snackbar.
                showSnackAlert(clubAddress, getString(R.string.dialog_message_no_internet));
            }else {
                Gson gson = new Gson();
                mResponseObject = gson.fromJson(storedData, ContactUsResponse.class);
                setContactData(mResponseObject);

            }
        }

        // Forwards the host's onCreate to the MapView; onResume, onPause, onLowMemory and
        // onDestroyView below forward the rest of the lifecycle.
        contactMapView.onCreate(savedInstanceState);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Must run before unbind, because unbind sets contactMapView to null.
        contactMapView.onDestroy();
        unbinder.unbind();
    }

    @OnClick(R.id.getDirectionLayout)
    public void onViewClicked() {

        Fragment fragment = new DirectionMapFragment();

        Bundle bundle = new Bundle();

        // Both values stay null until setContactData has run at least once.
        bundle.putString("Latitude", latitude);
        bundle.putString("Longitude", longitude);
        fragment.setArguments(bundle);

        // Replaces the fragment without adding a back stack entry, so the way back is handled by
        // each fragment's own onBackPressed.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, fragment).commit();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        map = googleMap;
        // The built-in my-location button is hidden; the location dot is turned on only if
        // permission is already held when the map arrives.
        map.getUiSettings().setMyLocationButtonEnabled(false);
        if (checkForPermission()) {
            map.setMyLocationEnabled(true);
        }
        // The marker and camera, at zoom level 13, both use the coordinates from the last
        // setContactData call.
        map.addMarker(new MarkerOptions().position(latLng).title("Chandigarh Club"));
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 13));
    }

    @Override
    public void onResume() {
        contactMapView.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        contactMapView.onPause();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        contactMapView.onLowMemory();
    }

    /**
     * Returns true if either fine or coarse location is granted. Only when both are missing does
     * it start an asynchronous request and return false.
     */
    public boolean checkForPermission() {
        if (ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_REQUEST_CODE);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == LOCATION_REQUEST_CODE) {
            // Ask again unless both location permissions were granted
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED || grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_REQUEST_CODE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back always builds a new MainFragment in container_main instead of popping a back stack.
        MainFragment mainFragment = new MainFragment();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, mainFragment).commit();
    }

    @Override
    public void setContactData(ContactUsResponse response) {
        latitude = response.getLatitude();
        longitude = response.getLongitude();
        Gson gson = new Gson();
        // Each response shown is serialized again and overwrites the cache, so the cache holds the
        // latest data displayed.
        String responseData = gson.toJson(response, ContactUsResponse.class);

        Singleton.getinstance().saveValue(context, Singleton.Keys.CONTACTUSDATA.name(), responseData);


        // The strings are parsed with Double.valueOf, e.g. "30.7" becomes 30.7; a non-numeric
        // string throws NumberFormatException.
        latLng = new LatLng(Double.valueOf(response.getLatitude()), Double.valueOf(response.getLongitude()));

        // After onDestroyView the views are null, so this block is skipped while the cache and
        // coordinates are still updated.
        if (contactMapView !=null){
            contactMapView.getMapAsync(this);

            clubAddress.setText(response.getAddress());
            clubPhoneNumber.setText(response.getPhoneNumber());
            clubEmailAddress.setText(response.getEmail());
            Log.i("TAG", "setContactData1: "+response.getPhoneKey().size());
            Log.i("TAG", "setContactData1: "+response.getPhoneValue().size());

            // The three rows are filled by index: key i and value i fill row i+1. For example,
            // index 1 fills namePost2 and post2ContactNo, so both lists need at least three
            // entries.
            namePost1.setText(response.getPhoneKey().get(0));
            namePost2.setText(response.getPhoneKey().get(1));
            namePost3.setText(response.getPhoneKey().get(2));

            post1ContactNo.setText(response.getPhoneValue().get(0));
            post2ContactNo.setText(response.getPhoneValue().get(1));
            post3ContactNo.setText(response.getPhoneValue().get(2));
        }


    }

    private void setToolbar() {
        // A stored value of "1" shows the logout control; any other value hides it.
        if (Singleton.getinstance().getValue(getContext(), Singleton.Keys.MEMBERLOGINKEY.name()).equals("1")) {
            MainActivityFirst.getInstance().logout.setVisibility(View.VISIBLE);
        } else {
            MainActivityFirst.getInstance().logout.setVisibility(View.GONE);
        }

        // These views belong to the shared MainActivityFirst instance, so the toolbar state set
        // here stays in place until another screen changes it.
        MainActivityFirst.getInstance().memberLoginImage.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().title.setVisibility(View.GONE);
        MainActivityFirst.getInstance().notificationList.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().calender.setVisibility(View.GONE);
    }

    @Override
    public void onError() {

        // A failure that comes after the user left the screen is dropped.
        if (!isAdded()) return;
        // Falls back on the last cached response, if there is one, instead of leaving the screen
        // empty.
        String storedData = Singleton.getinstance().getValue(context, Singleton.Keys.CONTACTUSDATA.name());

        if (TextUtils.isEmpty(storedData)){

            // The error snackbar appears only when there is no cached copy to show.
            showSnackAlert(clubAddress, getString(R.string.err_message));
        }else {
            Gson gson = new Gson();
            mResponseObject = gson.fromJson(storedData, ContactUsResponse.class);
            setContactData(mResponseObject);

        }
    }

    private void showSnackAlert(View view, String message) {

        // Anchored on the activity's content root for a short duration, with a red background and
        // white message text.
        Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT);
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(Color.RED);
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);

        snackbar.show();

    }
}
