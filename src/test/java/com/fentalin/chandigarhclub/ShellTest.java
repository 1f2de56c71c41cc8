/*
 * Drives the launch path from SplashScreen, phone sign-up in PhoneAuthenticationActivity, and
 * MainActivityFirst's drawer, header buttons, back handling, badges and connectivity logging.
 * Tests that need a known device call registerDevice first. The helpers then build the shell, or
 * follow the intent the splash started, so sign-up gets the same intent it would in the app.
 * Started activities are read from the application shadow's queue, and each read consumes what it
 * returns, so the order of reads within a test matters. The drawer helpers pump the drawer's
 * scroller step by step before any drawer state is asserted.
 */
package com.fentalin.chandigarhclub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.fentalin.chandigarhclub.Utils.Singleton;
import com.fentalin.chandigarhclub.view.activity.MainActivityFirst;
import com.fentalin.chandigarhclub.view.activity.PhoneAuthenticationActivity;
import com.fentalin.chandigarhclub.view.activity.SplashScreen;
import com.fentalin.chandigarhclub.view.fragment.AboutClubFragment;
import com.fentalin.chandigarhclub.view.fragment.AffilationsFragment;
import com.fentalin.chandigarhclub.view.fragment.ContactUsFragment;
import com.fentalin.chandigarhclub.view.fragment.FoodClubFragment;
import com.fentalin.chandigarhclub.view.fragment.HighlightsFragment;
import com.fentalin.chandigarhclub.view.fragment.LoginFragment;
import com.fentalin.chandigarhclub.view.fragment.MainFragment;
import com.fentalin.chandigarhclub.view.fragment.MemberProfileFragment;
import com.fentalin.chandigarhclub.view.fragment.MembershipFragment;
import com.fentalin.chandigarhclub.view.fragment.MyCartFragment;
import com.fentalin.chandigarhclub.view.fragment.MyOrdersFragment;
import com.fentalin.chandigarhclub.view.fragment.NoticeBoardFragment;
import com.fentalin.chandigarhclub.view.fragment.NotificationListFragment;
import com.fentalin.chandigarhclub.view.fragment.VenueBookingFragment;
import com.fentalin.chandigarhclub.view.fragment.WhatsNewFragment;
import com.google.firebase.auth.PhoneAuthProvider;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

/** The launcher, the phone sign-up and the main shell (drawer, header, back, badges, connectivity). */
public class ShellTest extends ClubTestBase {

    // ---- launch routing ---------------------------------------------------------------------

    @Test
    public void launchWithoutARegisteredPhoneOpensSignUpAndResetsTheLauncherBadgeOnce() {
        // RECEIVE_SMS is not granted here, so the splash must ask for it and start nothing until a
        // result arrives.
        Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // RECEIVE_SMS is asked for; sign-up opens even when the user refuses it.
        assertEquals(Manifest.permission.RECEIVE_SMS,
                shadowOf(splash).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(lastStarted());
        // The denial is delivered by calling the callback directly, because Robolectric records
        // permission requests without answering them.
        splash.onRequestPermissionsResult(123, new String[]{Manifest.permission.RECEIVE_SMS},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(PhoneAuthenticationActivity.class.getName(), lastStarted());
        assertTrue(splash.isFinishing());
        // Badge resets show up as BADGE_COUNT_UPDATE broadcasts. The one reset must carry
        // badge_count 0 and the splash's class name.
        List<Intent> badges = badgeBroadcasts();
        assertEquals(1, badges.size());
        assertEquals(0, badges.get(0).getIntExtra("badge_count", -1));
        assertEquals(SplashScreen.class.getName(), badges.get(0).getStringExtra("badge_count_class_name"));

        // Next launch, permission granted: straight to sign-up, and no second badge reset.
        shadowOf(application()).grantPermissions(Manifest.permission.RECEIVE_SMS);
        // On this second splash the permission is already granted, so it routes to sign-up without
        // asking. The broadcast count staying at 1 shows that the reset is not repeated on a later
        // launch.
        Robolectric.buildActivity(SplashScreen.class).setup();
        assertEquals(PhoneAuthenticationActivity.class.getName(), lastStarted());
        assertEquals(1, badgeBroadcasts().size());
    }

    @Test
    public void launchWithARegisteredPhoneOpensTheShellAfterTwoSeconds() throws Exception {
        registerDevice("+919876543210");
        shadowOf(application()).grantPermissions(Manifest.permission.RECEIVE_SMS);
        Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // The two idles bracket the launch delay from both sides: nothing has started after 1900,
        // and the shell has started after 200 more.
        idle(1900);
        assertNull(lastStarted());
        idle(200);
        assertEquals(MainActivityFirst.class.getName(), lastStarted());
        assertTrue(splash.isFinishing());
    }

    // ---- phone sign-up ----------------------------------------------------------------------

    @Test
    public void phoneSignUpRegistersTheDeviceStoresTheNumberAndOpensTheShell() {
        PhoneAuthenticationActivity auth = signUpScreen();
        com.hbb20.CountryCodePicker ccp = auth.findViewById(R.id.ccp);
        // Choosing GB changes the prefix the typed digits are joined to, so the code goes to +44
        // followed by 7700900123.
        ccp.setCountryForNameCode("GB");
        requestCode(auth, "7700900123");
        // A successful request swaps the panels: the code entry appears and the number entry is
        // hidden.
        assertEquals(View.VISIBLE, auth.findViewById(R.id.otplayout).getVisibility());
        assertEquals(View.GONE, auth.findViewById(R.id.phonelayout).getVisibility());
        assertTrue(shown(auth).contains("sent to your mobile number +447700900123"));

        // The code is looked up by the full international number, which matches the one the screen
        // sent to.
        type(auth, R.id.otpEdit, PhoneAuthProvider.getLastCodeSentTo("+447700900123"));
        click(auth.findViewById(android.R.id.content), R.id.submit_button);
        waitFor("the shell", () -> auth.isFinishing());
        Intent next = shadowOf(application()).getNextStartedActivity();
        assertEquals(MainActivityFirst.class.getName(), next.getComponent().getClassName());
        Context c = app();
        // AppApi hands out user ids from 101, so the first device registered in a run gets "101".
        // The number is stored under phn_reg and phn in the notdel preferences and under
        // PHONENUMBER in Singleton.
        assertEquals("101", c.getSharedPreferences("notdel", Context.MODE_PRIVATE).getString("user_id", ""));
        assertEquals("+447700900123", c.getSharedPreferences("notdel", Context.MODE_PRIVATE).getString("phn_reg", ""));
        assertEquals("+447700900123", c.getSharedPreferences("notdel", Context.MODE_PRIVATE).getString("phn", ""));
        assertEquals("+447700900123", Singleton.getinstance().getValue(c, "PHONENUMBER"));
        assertEquals("101", Singleton.getinstance().getValue(c, Singleton.Keys.USER_ID.name()));

        // The shell it opens knows the registered device: the server counts its unread notifications.
        MainActivityFirst main = Robolectric.buildActivity(MainActivityFirst.class, next).setup().get();
        TextView count = main.findViewById(R.id.notification_count);
        waitFor("notification badge", () -> count.getVisibility() == View.VISIBLE);
        // The 3 is the number of notification templates AppApi copies into a new user's inbox at
        // registration, all of them still unread.
        assertEquals("3", count.getText().toString());
        assertTrue(screen(main) instanceof MainFragment);
    }

    @Test
    public void signUpRefusesAShortNumberAndAWrongCode() {
        PhoneAuthenticationActivity auth = signUpScreen();
        // Five digits fails validation. With the default +91 prefix, no code exists afterwards for
        // +9198765.
        requestCode(auth, "98765");
        assertEquals("Please enter Valid Phone Number.", ((EditText) auth.findViewById(R.id.phonenumberEdit)).getError());
        assertEquals(View.GONE, auth.findViewById(R.id.otplayout).getVisibility());
        assertNull(PhoneAuthProvider.getLastCodeSentTo("+9198765"));

        requestCode(auth, "9876543210");
        String code = PhoneAuthProvider.getLastCodeSentTo("+919876543210");
        // The typed code always differs from the real one: if the sent code happens to be 000000,
        // 000001 is typed instead.
        type(auth, R.id.otpEdit, code.equals("000000") ? "000001" : "000000");
        click(auth.findViewById(android.R.id.content), R.id.submit_button);
        idle(500);
        assertEquals("Invalid code.", ((EditText) auth.findViewById(R.id.otpEdit)).getError());
        assertFalse(auth.isFinishing());
        // An empty phn_reg shows that a wrong code leaves the device unregistered.
        assertEquals("", app().getSharedPreferences("notdel", Context.MODE_PRIVATE).getString("phn_reg", ""));
        // Back from the code panel returns to the number panel.
        auth.onBackPressed();
        assertEquals(View.VISIBLE, auth.findViewById(R.id.phonelayout).getVisibility());
        assertFalse(auth.isFinishing());
    }

    @Test
    public void signUpOfflineSaysSoAndLetsTheUserRetry() {
        PhoneAuthenticationActivity auth = signUpScreen();
        requestCode(auth, "9876543210");
        type(auth, R.id.otpEdit, PhoneAuthProvider.getLastCodeSentTo("+919876543210"));
        // The app goes offline only after the correct code is typed, so the failure happens at the
        // submit step rather than at code delivery.
        offline(true);
        click(auth.findViewById(android.R.id.content), R.id.submit_button);
        idle(300);
        assertTrue(shown(auth).contains(app().getString(R.string.dialog_message_no_internet)));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Any dialog still showing here would be the progress dialog, which the offline failure
        // has to close.
        assertFalse("the progress dialog stays over the message", dialog != null && dialog.isShowing());
        offline(false);
        // The same code is submitted again once the connection is back.
        click(auth.findViewById(android.R.id.content), R.id.submit_button);
        waitFor("the shell", () -> auth.isFinishing());
        assertEquals("+919876543210", app().getSharedPreferences("notdel", Context.MODE_PRIVATE).getString("phn_reg", ""));
    }

    // ---- main shell -------------------------------------------------------------------------

    @Test
    @Config(qualifiers = "w360dp-h900dp")
    public void eachDrawerItemOpensItsScreenOrItsIntent() throws Exception {
        registerDevice("+919876543210");
        MainActivityFirst main = shell();
        // Each pair is a drawer title and the fragment class it must show. Home comes last, so the
        // loop ends back on MainFragment.
        Object[][] items = {
                {"About Club", AboutClubFragment.class}, {"Notice Board", NoticeBoardFragment.class},
                {"What's New", WhatsNewFragment.class}, {"Highlights", HighlightsFragment.class},
                {"Membership", MembershipFragment.class}, {"Affiliations", AffilationsFragment.class},
                {"Venue Booking", VenueBookingFragment.class}, {"Contact Us", ContactUsFragment.class},
                {"Food Club", FoodClubFragment.class}, {"My Orders", MyOrdersFragment.class},
                {"Home", MainFragment.class}};
        for (Object[] item : items) {
            tapDrawerItem(main, (String) item[0]);
            assertEquals(item[0].toString(), item[1], screen(main).getClass());
            assertFalse(item[0].toString(), drawer(main).isDrawerVisible(GravityCompat.START));
            // Drawer navigation replaces the screen without adding to the back stack, so the count
            // stays 0 after every item.
            assertEquals(0, main.getSupportFragmentManager().getBackStackEntryCount());
        }
        tapDrawerItem(main, "Rate Us");
        // The first rating attempt targets the market: scheme with the app's own package id.
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=" + main.getPackageName(), rate.getDataString());
        // With no store app the rating opens the store's web page.
        shadowOf(application()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + main.getPackageName()));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "com.example.browser.Browser";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(web, browser);
        tapDrawerItem(main, "Rate Us");
        assertEquals(web.getData(), shadowOf(main).getNextStartedActivity().getData());
        // Checking is switched off again so that the share chooser can start without a matching
        // activity.
        shadowOf(application()).checkActivities(false);
        tapDrawerItem(main, "Share");
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The shared text must include the app's store id.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.fentalin.chandigarhclub"));
    }

    @Test
    public void headerButtonsOpenTheirScreensWithoutOpeningTheDrawer() throws Exception {
        String userId = registerDevice("+919876543210");
        // orderyype "3" picks takeaway, the order type the shell asks the cart badge for.
        // addToCart also sends orderType=3, so the cart line counts.
        Singleton.getinstance().saveValue(app(), "orderyype", "3");
        addToCart(userId, "1");
        MainActivityFirst main = shell();
        View cartlist = main.findViewById(R.id.cartlist);
        // The cart icon appears only once the server reports a cart line for this order type.
        waitFor("cart icon", () -> cartlist.getVisibility() == View.VISIBLE);

        // The hamburger toggles the drawer: a first tap opens it and a second tap closes it.
        tap(main, R.id.content_hamburger);
        assertTrue(drawer(main).isDrawerOpen(GravityCompat.START));
        tap(main, R.id.content_hamburger);
        assertFalse(drawer(main).isDrawerVisible(GravityCompat.START));

        Object[][] buttons = {{R.id.cartlist, MyCartFragment.class}, {R.id.notificationList, NotificationListFragment.class},
                {R.id.memberLoginImage, LoginFragment.class}, {R.id.icon_app, MainFragment.class}};
        // Each header button must open its screen and leave the drawer closed.
        for (Object[] button : buttons) {
            tap(main, (Integer) button[0]);
            assertEquals(button[1], screen(main).getClass());
            assertFalse(button[1].toString(), drawer(main).isDrawerVisible(GravityCompat.START));
        }
        // Unlike drawer items, header buttons add to the back stack, one entry per tap, which
        // makes four after these taps.
        assertEquals(4, main.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void aLoggedInMemberGetsTheProfileAndCanLogOutAfterConfirming() throws Exception {
        registerDevice("+919876543210");
        // What a member login leaves behind.
        Singleton.getinstance().saveValue(app(), Singleton.Keys.MEMBERLOGINKEY.name(), "1");
        MainActivityFirst main = shell();
        View root = main.findViewById(R.id.drawer_layout);
        // The logout control is shown only for a logged-in member.
        assertEquals(View.VISIBLE, main.logout.getVisibility());
        click(root, R.id.memberLoginImage);
        assertTrue(screen(main) instanceof MemberProfileFragment);
        // The app icon returns to MainFragment before the logout checks begin.
        click(root, R.id.icon_app);

        click(root, R.id.logout);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shown(dialog.getWindow().getDecorView()).contains("Are you sure you want to logout app?"));
        // Cancelling keeps the login key and the home screen.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(100);
        assertEquals("1", Singleton.getinstance().getValue(app(), Singleton.Keys.MEMBERLOGINKEY.name()));
        assertTrue(screen(main) instanceof MainFragment);

        click(root, R.id.logout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(100);
        assertEquals("", Singleton.getinstance().getValue(app(), Singleton.Keys.MEMBERLOGINKEY.name()));
        assertTrue(screen(main) instanceof LoginFragment);
        click(root, R.id.memberLoginImage);
        assertTrue(screen(main) instanceof LoginFragment);
    }

    @Test
    public void backOnHomeNeedsTwoPressesWithinTwoSeconds() throws Exception {
        registerDevice("+919876543210");
        MainActivityFirst main = shell();
        tap(main, R.id.content_hamburger);
        // The first back press closes the open drawer instead of counting toward exit. settle then
        // lets the drawer finish closing.
        main.onBackPressed();
        settle(main);
        assertFalse(drawer(main).isDrawerVisible(GravityCompat.START));
        // The first press on home only shows the toast.
        main.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // Once more than two seconds have passed, the earlier press no longer counts: the next
        // press warns again, and only the one right after it exits.
        idle(2100);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void backElsewhereGoesWhereTheScreenSays() throws Exception {
        registerDevice("+919876543210");
        MainActivityFirst main = shell();
        // This builds the path home, About Club, Login. About Club comes from the drawer and adds
        // no back-stack entry, while Login comes from a header button and adds one.
        tapDrawerItem(main, "About Club");
        click(main.findViewById(R.id.drawer_layout), R.id.memberLoginImage);
        assertTrue(screen(main) instanceof LoginFragment);
        // Back pops Login and returns to About Club.
        main.onBackPressed();
        idle(100);
        assertTrue(screen(main) instanceof AboutClubFragment);
        // Back on a non-home screen goes home without exiting, even with an empty back stack.
        main.onBackPressed();
        idle(100);
        assertTrue(screen(main) instanceof MainFragment);
        assertFalse(main.isFinishing());
    }

    @Test
    public void aRecreatedShellKeepsTheScreenTheUserWasOn() throws Exception {
        registerDevice("+919876543210");
        ActivityController<MainActivityFirst> controller = Robolectric.buildActivity(MainActivityFirst.class).setup();
        tapDrawerItem(controller.get(), "About Club");
        // recreate rebuilds the activity, and the shown fragment must be restored instead of reset
        // to home.
        controller.recreate();
        idle(300);
        assertTrue(screen(controller.get()) instanceof AboutClubFragment);
    }

    // ---- badges and connectivity --------------------------------------------------------------

    @Test
    public void headerBadgesFollowTheServersState() throws Exception {
        String userId = registerDevice("+919876543210");
        Singleton.getinstance().saveValue(app(), "orderyype", "3");
        MainActivityFirst main = shell();
        TextView notifications = main.findViewById(R.id.notification_count);
        waitFor("notification badge", () -> notifications.getVisibility() == View.VISIBLE);
        assertEquals("3", notifications.getText().toString());
        // The cart icon stays hidden while the takeaway cart is empty.
        assertEquals(View.GONE, main.findViewById(R.id.cartlist).getVisibility());

        addToCart(userId, "1");
        addToCart(userId, "2");
        // Returning home is what the test relies on to refresh the badges. The badge reads 2
        // because AppApi counts cart lines rather than quantities.
        click(main.findViewById(R.id.drawer_layout), R.id.icon_app);
        TextView cartCount = main.findViewById(R.id.cartListBadgeTextView);
        waitFor("cart badge", () -> cartCount.getVisibility() == View.VISIBLE);
        assertEquals("2", cartCount.getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.cartlist).getVisibility());
        // The cart field refers to a view that must also be visible at this point.
        assertEquals(View.VISIBLE, main.cart.getVisibility());
    }

    @Test
    public void connectivityBroadcastsReachTheShellsListener() throws Exception {
        registerDevice("+919876543210");
        shell();
        // The log is cleared so that only the two changes below are recorded under the "gf" tag.
        ShadowLog.clear();
        offline(true);
        // The broadcasts are sent by hand. The logged order false,true shows that each one reached
        // the listener with the state offline had set at that moment.
        application().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle(100);
        offline(false);
        application().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle(100);
        assertEquals("onNetworkConnectionChanged: false,onNetworkConnectionChanged: true",
                ShadowLog.getLogsForTag("gf").stream().map(l -> l.msg).collect(Collectors.joining(",")));
    }

    // ---- helpers ------------------------------------------------------------------------------

    private static Application application() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Lets work queued during startup run before the test inspects the shell.
     */
    private static MainActivityFirst shell() {
        MainActivityFirst main = Robolectric.buildActivity(MainActivityFirst.class).setup().get();
        idle(300);
        return main;
    }

    /**
     * Goes through the splash with the permission granted and builds sign-up from the intent the
     * splash started, so the screen gets the splash's extras.
     */
    private static PhoneAuthenticationActivity signUpScreen() {
        shadowOf(application()).grantPermissions(Manifest.permission.RECEIVE_SMS);
        Robolectric.buildActivity(SplashScreen.class).setup();
        Intent next = shadowOf(application()).getNextStartedActivity();
        return Robolectric.buildActivity(PhoneAuthenticationActivity.class, next).setup().get();
    }

    private static void requestCode(Activity auth, String number) {
        type(auth, R.id.phonenumberEdit, number);
        // The idle gives the code request time to come back before the caller checks panels or
        // codes.
        click(auth.findViewById(android.R.id.content), R.id.sendConfCodeBtn);
        idle(200);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static DrawerLayout drawer(Activity main) {
        return main.findViewById(R.id.drawer_layout);
    }

    /** Taps a header view, then lets the drawer finish sliding (Robolectric draws no frames). */
    private static void tap(MainActivityFirst main, int id) {
        click(main.findViewById(R.id.drawer_layout), id);
        settle(main);
    }

    private static void settle(MainActivityFirst main) {
        // Steps through 600 in increments of 25, which is 24 rounds, calling computeScroll each
        // round so that the drawer's scroller actually moves.
        for (int t = 0; t < 600; t += 25) {
            drawer(main).computeScroll();
            idle(25);
        }
    }

    /** Opens the drawer with the hamburger and taps the item with that title. */
    private static void tapDrawerItem(MainActivityFirst main, String title) {
        // The hamburger toggles, so it is tapped only while the drawer is closed; tapping an open
        // drawer would close it.
        if (!drawer(main).isDrawerOpen(GravityCompat.START)) tap(main, R.id.content_hamburger);
        View item = find(main.navigation, title);
        if (item == null) throw new AssertionError("no drawer item " + title);
        item.performClick();
        settle(main);
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            // Returns the label's parent, which is taken as the clickable item row, rather than
            // the text view itself.
            return (View) v.getParent();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The class of the last activity the app started since the last call (permission requests aside). */
    private static String lastStarted() {
        String last = null;
        // Each call empties the whole queue, so a later read sees only starts that happen after
        // this call. Intents with no component or aimed at another package are skipped.
        for (Intent i; (i = shadowOf(application()).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getPackageName().equals(application().getPackageName())) {
                last = i.getComponent().getClassName();
            }
        }
        return last;
    }

    private static List<Intent> badgeBroadcasts() {
        // Filters every broadcast the application has recorded, which also keeps ones sent before
        // the test looked.
        return shadowOf(application()).getBroadcastIntents().stream()
                .filter(i -> "android.intent.action.BADGE_COUNT_UPDATE".equals(i.getAction()))
                .collect(Collectors.toList());
    }

    /** A food-club item in the user's cart, as the menu's add button leaves it. */
    private static void addToCart(String userId, String productId) throws Exception {
        // Calls add_to_cart directly with quantity 1, takeaway (orderType 3) and location L01.
        // AppApi's success reply carries status "true", which the contains check looks for.
        assertTrue(get("add_to_cart.php?user_id=" + userId + "&product_id=" + productId
                + "&quantity=1&hcode=&orderType=3&locationcode=L01").contains("true"));
    }
}
