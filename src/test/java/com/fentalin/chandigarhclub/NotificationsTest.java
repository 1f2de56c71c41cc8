/*
 * Robolectric tests that drive the notification features end to end: the inbox opened from the
 * bell, swipe-to-delete with its confirmation dialog, the detail screen with its slides and read
 * receipt, pushes posted by MyFirebaseMessagingService and the activities their taps start, and
 * the push token sent at sign-up. Most tests first call registerDevice, then build
 * MainActivityFirst and wait for its badge text. The badge is expected to match the unread count,
 * so server calls made through get() beforehand change the first value it shows. Helpers find
 * views by id inside the current screen fragment, feed raw MotionEvents for gestures, and read
 * posted notifications and their content intents through Robolectric shadows.
 */
package com.fentalin.chandigarhclub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.slider.library.SliderLayout;
import com.fentalin.chandigarhclub.fcm.MyFirebaseMessagingService;
import com.fentalin.chandigarhclub.model.notificationmodel.NotificationListData;
import com.fentalin.chandigarhclub.view.activity.MainActivityFirst;
import com.fentalin.chandigarhclub.view.activity.PhoneAuthenticationActivity;
import com.fentalin.chandigarhclub.view.fragment.NotificationDescriptionFragment;
import com.fentalin.chandigarhclub.view.fragment.NotificationListFragment;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.messaging.RemoteMessage;
import com.hbb20.CountryCodePicker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import clubserver.ClubServer;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The inbox, delete, detail with read receipt, badge, push message and its tap, token. */
public class NotificationsTest extends ClubTestBase {

    /**
     * The image URLs for an image push; sending both in the icon list should give a detail with
     * two slides.
     */
    private static final String IMG1 = "https://clubadmin.example/images/holi_1.jpg";
    private static final String IMG2 = "https://clubadmin.example/images/holi_2.jpg";

    // ---- jobs ---------------------------------------------------------------------------------

    @Test
    public void inboxFromTheBellShowsReadAndUnreadRowsApart() throws Exception {
        registerDevice("9876543210");
        get("read_notification.php?notification_id=2");
        // Notification 2 was marked read on the server just above, so only 2 of the 3 rows count
        // as unread on the badge.
        MainActivityFirst a = shell("2");
        RecyclerView list = openInbox(a, 3);
        String texts = shown(list);
        assertTrue(texts, texts.contains("Annual General Meeting") && texts.contains("Holi Celebrations")
                && texts.contains("Swimming Pool Timings"));
        // Rows are listed AGM, Holi, Pool, so index 1 is the read Holi row with a white card and
        // the two unread rows use another colour.
        int white = a.getResources().getColor(R.color.colorWhite);
        assertTrue(cardColor(list, 0) != white);
        assertEquals(white, cardColor(list, 1));
        assertTrue(cardColor(list, 2) != white);
    }

    /**
     * Deleting row 0 (AGM) through swipe, trash and "yes" takes the badge from 3 to 2 and removes
     * the row on the server as well.
     */
    @Test
    public void swipeDeleteRemovesTheRowAndTheBadgeFollows() throws Exception {
        registerDevice("9876543210");
        MainActivityFirst a = shell("3");
        RecyclerView list = openInbox(a, 3);
        Dialog confirm = swipeAndTrash(list, 0);
        assertTrue(shown(confirm.getWindow().getDecorView()).contains("Do you want to delete the Notification?"));
        click(confirm.getWindow().getDecorView(), R.id.yes_btn);
        // Both the adapter count and the laid-out child count are checked, because the adapter can
        // drop the row before the RecyclerView has laid out again.
        waitFor("the row to go", () -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        waitFor("the badge", () -> badge(a).equals("2"));
        assertEquals("Notification deleted", ShadowToast.getTextOfLatestToast());
        assertTrue(!shown(list).contains("Annual General Meeting"));
        // The server's own inbox is read back, so the test shows the delete reached it and was not
        // only a local removal.
        String inbox = get("getallnotification.php?user_id=101");
        assertTrue(inbox, inbox.contains("Holi") && !inbox.contains("Annual"));
    }

    @Test
    public void detailShowsSubjectHtmlAndSlidesAndMarksItRead() throws Exception {
        registerDevice("9876543210");
        MainActivityFirst a = shell("3");
        RecyclerView list = openInbox(a, 3);
        // Row 1 is the Holi row; a click on its card replaces the inbox with the detail screen.
        list.getChildAt(1).findViewById(R.id.cardView).performClick();
        idle(200);
        assertTrue(screen(a) instanceof NotificationDescriptionFragment);
        View detail = screen(a).getView();
        assertEquals("Holi Celebrations", ((TextView) detail.findViewById(R.id.text_title)).getText().toString());
        // trim() ignores any whitespace left around the rendered body.
        assertEquals("Join us on the lawns for Holi celebrations with organic colours, thandai and live dhol.",
                ((TextView) detail.findViewById(R.id.text_desc)).getText().toString().trim());
        SliderLayout slider = detail.findViewById(R.id.sliderNotification);
        assertEquals(View.VISIBLE, slider.getVisibility());
        assertEquals(2, slides(slider));
        // Opening the detail sends the read receipt, so the unread count falls from 3 to 2.
        waitFor("the badge to drop", () -> badge(a).equals("2"));
        // a tap on a slide opens the slideshow on it
        ((ViewGroup) slider.findViewById(com.daimajia.slider.library.R.id.daimajia_slider_viewpager)).getChildAt(0).performClick();
        idle(200);
        // The slideshow is a DialogFragment found by its tag, and its "images" argument holds one
        // URL per slide.
        DialogFragment slideshow = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("slideshow");
        assertEquals(2, slideshow.getArguments().getStringArrayList("images").size());
        slideshow.dismiss();
        // back in the inbox the row is read (the first back may close the drawer the bell opened)
        for (int i = 0; i < 2 && !(screen(a) instanceof NotificationListFragment); i++) {
            a.onBackPressed();
            idle(300);
        }
        // rows() gives -1 until the list fragment is back with a view, so this waits for the
        // screen switch as well as for the rows.
        waitFor("the inbox again", () -> rows(a) == 3);
        // list(a) looks the RecyclerView up again instead of reusing list, because the fragment
        // can have a new view after it returns.
        assertEquals(a.getResources().getColor(R.color.colorWhite), cardColor(list(a), 1));
    }

    @Test
    public void textPushIsShownAndItsTapOpensTheDetail() throws Exception {
        registerDevice("9876543210");
        // Each push() runs a fresh service instance and picks the posted notification out by its
        // title.
        Notification n = push("text", "1", "Annual General Meeting", "The AGM is on <b>29 March</b>.", "");
        Notification next = push("text", "3", "Swimming Pool Timings", "The pool opens at 6 am.", "");
        // Tapping the second notification first shows that each notification carries its own
        // detail, not the latest one.
        assertTrue(shown(screen(tap(next)).getView()).contains("The pool opens at 6 am."));
        assertEquals("notify_001", n.getChannelId());
        // from target SDK 31 on Android refuses a PendingIntent that names no mutability
        assertTrue(shadowOf(n.contentIntent).isImmutable());
        // The first notification is tapped after the second, so both detail views have run by the
        // badge check below.
        MainActivityFirst a = tap(n);
        assertTrue(screen(a) instanceof NotificationDescriptionFragment);
        String texts = shown(screen(a).getView());
        // The <b> markup in the message is rendered, so the visible text has no tags.
        assertTrue(texts, texts.contains("Annual General Meeting") && texts.contains("The AGM is on 29 March."));
        // Two details were opened (3, then 1), each sending a read receipt, so the unread count
        // falls from 3 to 1.
        waitFor("the read receipts", () -> badge(a).equals("1"));
        // Both posted notifications are gone from the manager once their details have been opened.
        assertEquals(0, shadowOf(notificationManager()).size());
    }

    @Test
    public void imagePushShowsItsPictureAndBothTapPathsOpenTheSlides() throws Exception {
        registerDevice("9876543210");
        // The icon field holds a bracketed, comma-separated list of image URLs, here two.
        Notification n = push("image", "2", "Holi Celebrations", "Colours on the lawns", "[" + IMG1 + "," + IMG2 + "]");
        // EXTRA_PICTURE is present only when the notification was built with a picture, so the
        // first image was loaded.
        assertNotNull(n.extras.get(Notification.EXTRA_PICTURE));
        // The saved intent is kept so the same extras can be replayed below with parts removed.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        NotificationListData data = (NotificationListData) tap.getSerializableExtra("notificationData");
        assertEquals("2", data.getId());
        MainActivityFirst a = tap(n);
        assertEquals("Holi Celebrations", ((TextView) screen(a).getView().findViewById(R.id.text_title)).getText().toString());
        assertEquals(2, slides(screen(a).getView().findViewById(R.id.sliderNotification)));
        // Only notification 2 was opened, so the count falls from 3 to 2.
        waitFor("the read receipt", () -> badge(a).equals("2"));
        // the loose extras (no "notificationData") give the same detail
        tap.removeExtra("notificationData");
        // Without the serialized NotificationListData, the activity has to build the detail from
        // the plain extras.
        MainActivityFirst b = Robolectric.buildActivity(MainActivityFirst.class, tap).setup().get();
        idle(200);
        assertTrue(screen(b) instanceof NotificationDescriptionFragment);
        assertTrue(shown(screen(b).getView()).contains("Colours on the lawns"));
        assertEquals(2, slides(screen(b).getView().findViewById(R.id.sliderNotification)));
        // without a filename, then without a tag too, they give the detail with no slides
        for (String extra : new String[]{"filename", "tag"}) {
            // The removals add up: the first pass lacks "filename", the second lacks both
            // "filename" and "tag".
            tap.removeExtra(extra);
            MainActivityFirst c = Robolectric.buildActivity(MainActivityFirst.class, tap).setup().get();
            idle(200);
            assertTrue(shown(screen(c).getView()).contains("Colours on the lawns"));
            assertEquals(View.GONE, screen(c).getView().findViewById(R.id.sliderNotification).getVisibility());
        }
    }

    @Test
    public void newTokenIsKeptAndSentBySignUp() throws Exception {
        // The manifest has to register the service for MESSAGING_EVENT, or FCM would never deliver
        // tokens or messages to it.
        List<ResolveInfo> services = app().getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app().getPackageName()), 0);
        assertEquals(MyFirebaseMessagingService.class.getName(), services.get(0).serviceInfo.name);
        // onNewToken stores the token under "tokenn" in the "neverdel" preferences, which sign-up
        // reads later.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("fcm-token-1");
        assertEquals("fcm-token-1", app().getSharedPreferences("neverdel", Context.MODE_PRIVATE).getString("tokenn", ""));

        // Sign-up runs from the phone screen: number, send code, type the code, submit.
        PhoneAuthenticationActivity p = Robolectric.buildActivity(PhoneAuthenticationActivity.class).setup().get();
        ((EditText) p.findViewById(R.id.phonenumberEdit)).setText("9876543210");
        click(p.findViewById(android.R.id.content), R.id.sendConfCodeBtn);
        // The key is the picker's country code with its plus sign followed by the typed digits,
        // which is the form the code was sent to.
        String number = ((CountryCodePicker) p.findViewById(R.id.ccp)).getSelectedCountryCodeWithPlus() + "9876543210";
        waitFor("the code", () -> PhoneAuthProvider.getLastCodeSentTo(number) != null);
        idle(200);
        ((EditText) p.findViewById(R.id.otpEdit)).setText(PhoneAuthProvider.getLastCodeSentTo(number));
        click(p.findViewById(android.R.id.content), R.id.submit_button);
        // The phone screen finishes once sign-up succeeds and the shell takes over.
        waitFor("the shell", () -> p.isFinishing());
        // The register.php request carries the stored token as its device_id query parameter.
        assertEquals("fcm-token-1", registerRequest().getRequestUrl().queryParameter("device_id"));
    }

    @Test
    public void fcmBroadcastRefreshesTheBadgeAndHandsTheMessageOn() throws Exception {
        registerDevice("9876543210");
        // The badge shows 3 first; notification 1 is then marked read on the server only, so the
        // badge changes only when something fetches the count again.
        MainActivityFirst a = shell("3");
        get("read_notification.php?notification_id=1");
        // A task list with the shell on top is set up, so code that checks the running tasks sees
        // the app in front.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = a.getComponentName();
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(task));
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app().getPackageName())
                .putExtra("tag", "text").putExtra("notify_id", "1");
        // An ordered broadcast with the GCM receive action reaches the app's message receiver,
        // which hands the message to the service.
        app().sendOrderedBroadcast(message, null);
        idle(100);
        // The started service intent shows the same extras were passed on unchanged.
        Intent started = shadowOf((Application) app()).getNextStartedService();
        assertEquals(MyFirebaseMessagingService.class.getName(), started.getComponent().getClassName());
        assertEquals("1", started.getStringExtra("notify_id"));
        // After the refetch the unread count is 3 minus the one read above, so 2.
        waitFor("the badge", () -> badge(a).equals("2"));
        // The same count goes out as a launcher badge broadcast with badge_count 2.
        waitFor("the launcher badge", () -> shadowOf((Application) app()).getBroadcastIntents().stream().anyMatch(i ->
                "android.intent.action.BADGE_COUNT_UPDATE".equals(i.getAction()) && i.getIntExtra("badge_count", -1) == 2));
    }

    // ---- rules and error paths ----------------------------------------------------------------

    @Test
    public void noInTheConfirmationKeepsTheRowAndAnEmptyInboxSaysSo() throws Exception {
        registerDevice("9876543210");
        MainActivityFirst a = shell("3");
        RecyclerView list = openInbox(a, 3);
        Dialog confirm = swipeAndTrash(list, 0);
        // "No" only closes the dialog; the row and the server's copy stay.
        click(confirm.getWindow().getDecorView(), R.id.no_btn);
        idle(300);
        assertTrue(!confirm.isShowing());
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(get("getallnotification.php?user_id=101").contains("Annual"));

        // All three notifications are deleted straight on the server, so the next inbox fetch
        // returns nothing.
        for (int id = 1; id <= 3; id++) get("delete_notification.php?notify_id=" + id + "&user_id=101");
        // Opening the inbox again fetches the now empty list.
        click(a, R.id.notificationList);
        waitFor("the empty inbox", () -> screen(a).getView() != null
                && screen(a).getView().findViewById(R.id.noDataText).getVisibility() == View.VISIBLE);
        View inbox = screen(a).getView();
        // The empty message sits in the layout that shares its id with the no-connection view.
        assertEquals("No notifications yet", shown(inbox.findViewById(R.id.noIntenetConnectedLayout)));
    }

    @Test
    public void pushesWithAnEmptyIdOrImageEntryOpenTheirDetailAndOneWithNoTagPostsNothing() throws Exception {
        registerDevice("9876543210");
        // An empty notify_id still opens a detail from the text and message.
        MainActivityFirst a = tap(push("text", "", "Club Closed", "The club is closed today.", ""));
        assertTrue(shown(screen(a).getView()).contains("The club is closed today."));
        // The empty entry in the image list is skipped, so only IMG1 becomes a slide.
        MainActivityFirst b = tap(push("image", "2", "Holi Celebrations", "Colours", "[\"\"," + IMG1 + "]"));
        assertEquals(1, slides(screen(b).getView().findViewById(R.id.sliderNotification)));
        // a console notification reaches the open app with no data
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("x").build());
        assertEquals(0, shadowOf(notificationManager()).size());
    }

    // ---- helpers ------------------------------------------------------------------------------

    private static MainActivityFirst shell(String badge) {
        // Built with no intent, so the shell opens on its default screen and fetches the badge
        // count.
        MainActivityFirst a = Robolectric.buildActivity(MainActivityFirst.class).setup().get();
        // The badge is compared as text, so shell("") waits for a hidden badge.
        waitFor("the badge " + badge, () -> badge(a).equals(badge));
        return a;
    }

    private static String badge(MainActivityFirst a) {
        TextView count = a.findViewById(R.id.notification_count);
        // A hidden badge reads as "", never as its last text.
        return count.getVisibility() == View.VISIBLE ? count.getText().toString() : "";
    }

    private static void click(Activity a, int id) {
        // Every click is followed by a short idle so posted work and layout run before the next
        // check.
        a.findViewById(id).performClick();
        idle(100);
    }

    private static RecyclerView openInbox(MainActivityFirst a, int rows) {
        click(a, R.id.notificationList);
        // The wait needs rows(a) to reach exactly this count, which also fails while the list
        // fragment is not shown.
        waitFor(rows + " rows", () -> rows(a) == rows);
        return list(a);
    }

    private static RecyclerView list(MainActivityFirst a) {
        return screen(a).getView().findViewById(R.id.recyclerViewNotificationList);
    }

    private static int rows(MainActivityFirst a) {
        // -1 cannot equal any expected row count, so waits keep going until the inbox is on
        // screen.
        if (!(screen(a) instanceof NotificationListFragment) || screen(a).getView() == null) return -1;
        return list(a).getChildCount();
    }

    private static int cardColor(RecyclerView list, int row) {
        // The cast needs the card background to be a plain ColorDrawable.
        return ((ColorDrawable) list.getChildAt(row).findViewById(R.id.cardView).getBackground()).getColor();
    }

    /** Drags a row's surface to the left, taps the trash it uncovers and returns the confirmation. */
    private static Dialog swipeAndTrash(RecyclerView list, int row) {
        View swipe = list.getChildAt(row);
        // The drag starts 10 px inside the row's right edge at mid height.
        float y = swipe.getHeight() / 2f;
        float x = swipe.getWidth() - 10;
        long t = SystemClock.uptimeMillis();
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves of 40 px each, 10 ms apart, reach x - 400 at t + 100; the up follows at t +
        // 120 at the same point.
        for (int i = 1; i <= 10; i++) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * 40, y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x - 400, y, 0));
        idle(300);
        View trash = swipe.findViewById(R.id.ll_trash);
        // The trash only becomes visible once the surface has slid far enough, so this checks the
        // swipe took.
        assertEquals(View.VISIBLE, trash.getVisibility());
        trash.performClick();
        idle(100);
        // The trash click should open the confirmation, which is the latest dialog shown.
        return ShadowDialog.getLatestDialog();
    }

    private static int slides(SliderLayout slider) {
        com.daimajia.slider.library.Tricks.ViewPagerEx pager = slider.findViewById(com.daimajia.slider.library.R.id.daimajia_slider_viewpager);
        // getRealCount gives the number of slides, not the larger count the endless pager adapter
        // reports.
        return ((com.daimajia.slider.library.Tricks.InfinitePagerAdapter) pager.getAdapter()).getRealCount();
    }

    private static NotificationManager notificationManager() {
        return (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Plays FCM: hands the service a data message and returns the notification it posts. */
    private static Notification push(String tag, String id, String title, String message, String icon) {
        // These keys are the data fields the service reads from a message; every one is set, even
        // when empty.
        Map<String, String> data = new HashMap<>();
        data.put("tag", tag);
        data.put("notify_id", id);
        data.put("title", title);
        data.put("message", message);
        data.put("icon", icon);
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("x").setData(data).build());
        // findFirst().get() throws when no notification with this title was posted, failing the
        // test there.
        return shadowOf(notificationManager()).getAllNotifications().stream()
                .filter(n -> title.equals(n.extras.getString(Notification.EXTRA_TITLE))).findFirst().get();
    }

    /** Taps the notification: starts what its content intent holds. */
    private static MainActivityFirst tap(Notification n) {
        // The saved intent is what the PendingIntent would start; building the activity with it
        // plays the tap.
        Intent intent = shadowOf(n.contentIntent).getSavedIntent();
        // The tap must lead to the shell activity itself, not to another activity.
        assertEquals(MainActivityFirst.class.getName(), intent.getComponent().getClassName());
        MainActivityFirst a = Robolectric.buildActivity(MainActivityFirst.class, intent).setup().get();
        idle(200);
        return a;
    }

    /** The register.php request the stand-in received (read from its MockWebServer's log). */
    private RecordedRequest registerRequest() throws Exception {
        // The private httpsProxy field of ClubServer holds the MockWebServer that records the
        // HTTPS requests.
        Field f = ClubServer.class.getDeclaredField("httpsProxy");
        f.setAccessible(true);
        MockWebServer proxy = (MockWebServer) f.get(server);
        // takeRequest removes each request it returns and gives null after waiting one second with
        // none, which ends the loop; requests to other paths are skipped.
        for (RecordedRequest r; (r = proxy.takeRequest(1, TimeUnit.SECONDS)) != null; ) {
            if (r.getPath() != null && r.getPath().startsWith("/web/register.php")) return r;
        }
        // Reached only when the log runs out with no register.php request.
        throw new AssertionError("no register.php request");
    }
}
