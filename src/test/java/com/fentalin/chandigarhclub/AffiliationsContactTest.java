/*
 * Robolectric tests that drive MainActivityFirst through its drawer. Server replies are set up
 * through the ClubTestBase helpers. The tests cover affiliated-club search, calls and mail from a
 * club row, contact details with their map marker and route, offline behaviour and the image
 * slideshow. Each test opens the app through start() and uses waitFor for content that arrives
 * later. The search helpers pick spinner entries in country, state, city order, following
 * SPINNERS, and assert that each pick took effect.
 */
package com.fentalin.chandigarhclub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.fentalin.chandigarhclub.view.activity.MainActivityFirst;
import com.fentalin.chandigarhclub.view.fragment.AffilationsFragment;
import com.fentalin.chandigarhclub.view.fragment.ClubListFragment;
import com.fentalin.chandigarhclub.view.fragment.ContactUsFragment;
import com.fentalin.chandigarhclub.view.fragment.DirectionMapFragment;
import com.fentalin.chandigarhclub.view.fragment.MainFragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

import fr.ganfra.materialspinner.MaterialSpinner;
import okhttp3.mockwebserver.MockResponse;

/** Affiliated-club search and list, contact us with its map and directions, and the slideshow. */
public class AffiliationsContactTest extends ClubTestBase {

    /**
     * Every test that opens the app goes through here, so device registration always comes before
     * the activity is set up.
     */
    private MainActivityFirst start() throws Exception {
        registerDevice("9876543210");
        MainActivityFirst activity = Robolectric.buildActivity(MainActivityFirst.class).setup().get();
        idle(200);
        return activity;
    }

    /**
     * Returns null when nothing is selected, so the assertEquals in pick fails with a null value
     * instead of throwing.
     */
    private static String selected(MaterialSpinner spinner) {
        return spinner.getSelectedItem() == null ? null : spinner.getSelectedItem().toString();
    }

    /** Picks a name in a spinner as the user does, once its list holds it. */
    private static void pick(View root, int id, String name) {
        MaterialSpinner spinner = root.findViewById(id);
        // A one-element array lets the lambda store the index it finds, since a lambda can only
        // capture effectively final locals.
        int[] position = {-1};
        waitFor(name, () -> {
            for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
                // The whole adapter is scanned on every poll, and the last matching index is the
                // one kept.
                if (name.equals(String.valueOf(spinner.getAdapter().getItem(i)))) position[0] = i;
            }
            // The index must be above 0, so an entry at index 0 is never accepted as a pick.
            return spinner.isEnabled() && position[0] > 0;
        });
        spinner.setSelection(position[0]);
        idle(100);
        // Fails if the screen reset the selection after it was made.
        assertEquals(name, selected(spinner));
    }

    /**
     * Spinner ids in the order that search and the step test fill them: country, state, city.
     */
    private static final int[] SPINNERS = {R.id.spinnerCountary, R.id.spinnerState, R.id.spinnerCity};

    /** Picks a country, a state and a city, finds and returns the club list. */
    private static View search(MainActivityFirst activity, String... places) {
        View root = screen(activity).getView();
        // places[i] goes to SPINNERS[i], so at most three places may be passed; a fourth would
        // index past the array.
        for (int i = 0; i < places.length; i++) pick(root, SPINNERS[i], places[i]);
        click(root, R.id.findaffilatedClub_btn);
        // The wait ends only once the screen has switched to ClubListFragment and its list has
        // drawn at least one row.
        waitFor("club list", () -> screen(activity) instanceof ClubListFragment
                && ((RecyclerView) screen(activity).getView().findViewById(R.id.recyclerViewClubList)).getChildCount() > 0);
        return screen(activity).getView();
    }

    @Test
    public void affiliatedClubsAreFoundByCountryStateAndCity() throws Exception {
        MainActivityFirst activity = start();
        drawer(activity, R.id.affilations_drawer);
        assertTrue(screen(activity) instanceof AffilationsFragment);
        View list = search(activity, "India", "Punjab", "Ludhiana");
        RecyclerView clubs = list.findViewById(R.id.recyclerViewClubList);
        // Two clubs match this city, and their rows must show names, contact details and a
        // two-line address.
        assertEquals(2, clubs.getAdapter().getItemCount());
        String rows = shown(clubs);
        assertTrue(rows, rows.contains("Ludhiana Gymkhana") && rows.contains("Satluj Club")
                && rows.contains("Mr. R. K. Bansal") && rows.contains("9814000002")
                && rows.contains("Ferozepur Road\nLudhiana 141001"));
        // Clubs from another city in the same state must not appear in this result.
        assertFalse(rows.contains("Amritsar"));
    }

    @Test
    public void eachLevelMustBePickedAndAnotherCountryCanFollow() throws Exception {
        MainActivityFirst activity = start();
        drawer(activity, R.id.affilations_drawer);
        View root = screen(activity).getView();
        // Waits until the country spinner is enabled and still shows its hint, so that no level
        // has been picked yet.
        waitFor("countries", () -> root.findViewById(R.id.spinnerCountary).isEnabled()
                && shown(root.findViewById(R.id.spinnerCountary)).equals("Select country"));
        String[] places = {"India", "Punjab", "Amritsar"};
        // Each round presses Find with one level still empty, expects the toast, then fills that
        // level. Round 0 has nothing picked, round 1 has the country, round 2 has country and
        // state.
        for (int i = 0; i < 3; i++) {
            // Reset so that the assertion reads this round's toast and not an earlier one.
            ShadowToast.reset();
            click(root, R.id.findaffilatedClub_btn);
            assertEquals("All fields must be selected", ShadowToast.getTextOfLatestToast());
            pick(root, SPINNERS[i], places[i]);
        }
        // Another country drops the city picked under the first one.
        pick(root, R.id.spinnerCountary, "United Kingdom");
        ShadowToast.reset();
        click(root, R.id.findaffilatedClub_btn);
        assertEquals("All fields must be selected", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(search(activity, "United Kingdom", "England", "London")).contains("Pall Mall Reciprocal Club"));
        // Back from the club list returns to the search screen, where the next search starts.
        activity.onBackPressed();
        idle(200);
        assertTrue(shown(search(activity, "India", "Delhi", "New Delhi")).contains("Capital Gymkhana"));
        activity.onBackPressed();
        idle(200);
        pick(screen(activity).getView(), R.id.spinnerCountary, "United Kingdom");
        // After a country change on the search screen, back must lead to MainFragment.
        activity.onBackPressed();
        idle(500);
        assertTrue(screen(activity) instanceof MainFragment);
    }

    @Test
    public void clubRowMailsAndCallsTheClub() throws Exception {
        MainActivityFirst activity = start();
        drawer(activity, R.id.affilations_drawer);
        View list = search(activity, "India", "Delhi", "New Delhi");
        View row = ((RecyclerView) list.findViewById(R.id.recyclerViewClubList)).getChildAt(0);
        // The shadow records the intents the activity starts, read back in order with
        // getNextStartedActivity.
        ShadowActivity shadow = shadowOf(activity);

        row.findViewById(R.id.clubEmailTV).performClick();
        Intent mail = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The address travels in EXTRA_EMAIL, while the data is a bare mailto: URI.
        assertEquals("mailto:", mail.getDataString());
        assertEquals("secretary@capitalgymkhana.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // No call before the user allows it; the call is placed once the permission is granted.
        row.findViewById(R.id.clubMobileNoTV).performClick();
        idle(100);
        // Robolectric records the permission request as a started activity, so that intent comes
        // off the queue before the call intent.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadow.getNextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, request.requestedPermissions[0]);
        // Granting through the application shadow and then delivering the result plays the part of
        // the user allowing the call.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        idle(100);
        Intent call = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9810000004", call.getDataString());
    }

    @Test
    public void contactUsLeftBeforeAFailedReplyArrivesDoesNotUseTheGoneScreen() throws Exception {
        // A 500 reply held back for 2 seconds, so it lands after the test has moved on to the home
        // screen.
        answer("contact_us.php", new MockResponse().setResponseCode(500).setHeadersDelay(2, TimeUnit.SECONDS));
        MainActivityFirst activity = start();
        drawer(activity, R.id.contactus_drawer);
        // Leaving at once means the error arrives for a screen that is no longer shown.
        drawer(activity, R.id.home_drawer);
        // RxJava hands an exception thrown in onError to the thread's handler, which ends the app.
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = main.getUncaughtExceptionHandler();
        Throwable[] crash = {null};
        main.setUncaughtExceptionHandler((t, e) -> crash[0] = e);
        // 3000 ms covers the 2-second delay, with room for the error to be handled.
        long end = System.currentTimeMillis() + 3000;
        try {
            waitFor("the late reply", () -> System.currentTimeMillis() > end);
        } finally {
            main.setUncaughtExceptionHandler(handler);
        }
        // A null here means nothing reached the thread's handler while the late error was
        // processed.
        assertEquals(null, crash[0]);
    }

    @Test
    public void findWithoutACityAsksForAllFields() throws Exception {
        // Offline from the start; the screen must show the no-internet message, and Find must
        // still check the fields instead of searching.
        offline(true);
        MainActivityFirst activity = start();
        drawer(activity, R.id.affilations_drawer);
        assertTrue(shown(activity), shown(activity).contains(app().getString(R.string.dialog_message_no_internet)));
        click(screen(activity).getView(), R.id.findaffilatedClub_btn);
        assertEquals("All fields must be selected", ShadowToast.getTextOfLatestToast());
        assertTrue(screen(activity) instanceof AffilationsFragment);
    }

    private static GoogleMap map(View root, int id) {
        // The map arrives through a callback, so a one-element array carries it out; it stays null
        // if the callback has not run by the end of idle(50).
        GoogleMap[] map = new GoogleMap[1];
        ((MapView) root.findViewById(id)).getMapAsync(m -> map[0] = m);
        idle(50);
        return map[0];
    }

    private static void assertClubMarker(List<Marker> markers) {
        // The club's marker is expected to be the first in the list.
        Marker club = markers.get(0);
        assertEquals("Chandigarh Club", club.getTitle());
        assertEquals(new LatLng(30.7526, 76.8013), club.getPosition());
    }

    @Test
    public void contactUsShowsTheClubAndItsMarker() throws Exception {
        MainActivityFirst activity = start();
        drawer(activity, R.id.contactus_drawer);
        assertTrue(screen(activity) instanceof ContactUsFragment);
        View root = screen(activity).getView();
        waitFor("contact details", () -> ((TextView) root.findViewById(R.id.clubAddress)).length() > 0);
        idle(100);
        String text = shown(root);
        assertTrue(text, text.contains("Club House, Sector 1, Chandigarh 160001") && text.contains("0172-2740000")
                && text.contains("info@memberclub.example") && text.contains("Secretary | 0172-2740001")
                && text.contains("Reception | 0172-2740002") && text.contains("Food & Beverages | 0172-2740003"));
        GoogleMap map = map(root, R.id.contactMapView);
        assertClubMarker(map.getMarkers());
        assertEquals(new LatLng(30.7526, 76.8013), map.getCameraPosition().target);
        // The camera must be centred on the club at zoom 13.
        assertEquals(13f, map.getCameraPosition().zoom, 0f);
    }

    @Test
    public void getDirectionDrawsTheRouteFromTheLastKnownLocation() throws Exception {
        // Location permissions are granted before start, so the direction screen can read the
        // position without a prompt.
        shadowOf((Application) app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.7046);
        here.setLongitude(76.7179);
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        MainActivityFirst activity = start();
        drawer(activity, R.id.contactus_drawer);
        waitFor("contact details", () -> ((TextView) screen(activity).getView().findViewById(R.id.clubAddress)).length() > 0);
        click(screen(activity).getView(), R.id.getDirectionLayout);
        idle(100);
        assertTrue(screen(activity) instanceof DirectionMapFragment);
        View root = screen(activity).getView();
        GoogleMap map = map(root, R.id.directionMapView);
        waitFor("route", () -> !map.getPolylines().isEmpty());
        idle(100);
        assertClubMarker(map.getMarkers());
        // The second marker is the user's own position.
        assertEquals(new LatLng(30.7046, 76.7179), map.getMarkers().get(1).getPosition());
        List<LatLng> route = map.getPolylines().get(0).getPoints();
        // The polyline must run from the user to the club: its first point at the fix and its last
        // at the club.
        assertEquals(new LatLng(30.7046, 76.7179), route.get(0));
        assertEquals(new LatLng(30.7526, 76.8013), route.get(route.size() - 1));
    }

    @Test
    public void contactUsOfflineShowsItsLastGoodCopy() throws Exception {
        offline(true);
        MainActivityFirst activity = start();
        drawer(activity, R.id.contactus_drawer);
        idle(200);
        assertTrue(shown(activity), shown(activity).contains(app().getString(R.string.dialog_message_no_internet)));
        // Offline with no earlier visit, the address stays empty.
        assertEquals(0, ((TextView) screen(activity).getView().findViewById(R.id.clubAddress)).length());

        // One online visit lets the screen store a good copy of the contact details.
        offline(false);
        drawer(activity, R.id.contactus_drawer);
        waitFor("contact details", () -> ((TextView) screen(activity).getView().findViewById(R.id.clubAddress)).length() > 0);
        idle(200);
        offline(true);
        // Moving home and back rebuilds the contact screen offline, which must then show the
        // stored address and marker.
        drawer(activity, R.id.home_drawer);
        drawer(activity, R.id.contactus_drawer);
        View root = screen(activity).getView();
        assertTrue(shown(root), shown(root).contains("Club House, Sector 1, Chandigarh 160001"));
        assertClubMarker(map(root, R.id.contactMapView).getMarkers());
    }

    @Test
    public void slideTapOpensTheSlideshowAtThatImage() throws Exception {
        MainActivityFirst activity = start();
        assertTrue(screen(activity) instanceof MainFragment);
        SliderLayout slider = screen(activity).getView().findViewById(R.id.slider_main_fragment);
        ViewPagerEx pager = find(slider);
        waitFor("slides", () -> pager.getAdapter() != null && pager.getChildCount() > 0);
        // Auto-cycling is stopped so the slider stays on the chosen slide while it is clicked.
        slider.stopAutoCycle();
        idle(100);
        // Index 2 is the third of the three slides, so the dialog should open at page 2 and read
        // "3 of 3".
        slider.setCurrentPosition(2, false);
        idle(100);
        View slide = null;
        // The pager also holds neighbouring pages, so the slide on screen is the one whose left
        // edge equals the scroll offset.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) slide = pager.getChildAt(i);
        }
        slide.performClick();
        idle(200);
        DialogFragment show = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("slideshow");
        View root = show.getView();
        assertEquals("3 of 3", ((TextView) root.findViewById(R.id.lbl_count)).getText().toString());
        ViewPager pages = root.findViewById(R.id.viewpager);
        assertEquals(3, pages.getAdapter().getCount());
        assertEquals(2, pages.getCurrentItem());
        // Moving to the first page must update the counter through the dialog's page listener.
        pages.setCurrentItem(0);
        idle(100);
        assertEquals("1 of 3", ((TextView) root.findViewById(R.id.lbl_count)).getText().toString());
    }

    /**
     * Depth-first search for the first ViewPagerEx inside the given view, returning null if there
     * is none.
     */
    private static ViewPagerEx find(View view) {
        if (view instanceof ViewPagerEx) return (ViewPagerEx) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewPagerEx found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
