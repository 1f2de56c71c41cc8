/*
 * Robolectric tests that drive MainActivityFirst through its home grid, the About-club and
 * Facilities menus and the information screens behind them. They check the texts in WebViews, the
 * rows of lists and the slider image URLs against the club server that ClubTestBase starts for
 * each test. Navigation goes by tapping grid tiles by adapter position and then reading back the
 * fragment held in R.id.container_main. Several tests count finished Volley requests to know that
 * a reply has been handled. They then override replies with answer() or go offline to check that
 * each screen still shows its last good copy.
 */
package com.fentalin.chandigarhclub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.RequestQueue;
import com.daimajia.slider.library.SliderAdapter;
import com.daimajia.slider.library.Tricks.InfinitePagerAdapter;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.fentalin.chandigarhclub.Utils.AppController;
import com.fentalin.chandigarhclub.Utils.Singleton;
import com.fentalin.chandigarhclub.view.activity.MainActivityFirst;
import com.fentalin.chandigarhclub.view.activity.TestActivity;
import com.fentalin.chandigarhclub.view.base.BaseFragment;
import com.fentalin.chandigarhclub.view.fragment.AboutUsFragment;
import com.fentalin.chandigarhclub.view.fragment.AffilationsFragment;
import com.fentalin.chandigarhclub.view.fragment.BearerMembersFragment;
import com.fentalin.chandigarhclub.view.fragment.BoardManagementFragment;
import com.fentalin.chandigarhclub.view.fragment.ContactUsFragment;
import com.fentalin.chandigarhclub.view.fragment.DrinkAndDineFragment;
import com.fentalin.chandigarhclub.view.fragment.EntertainmentFragment;
import com.fentalin.chandigarhclub.view.fragment.FounderMembersFragment;
import com.fentalin.chandigarhclub.view.fragment.HighlightsFragment;
import com.fentalin.chandigarhclub.view.fragment.HistoryFragment;
import com.fentalin.chandigarhclub.view.fragment.KnowMoreAboutFacilitiesFragment;
import com.fentalin.chandigarhclub.view.fragment.MainFragment;
import com.fentalin.chandigarhclub.view.fragment.MembershipFragment;
import com.fentalin.chandigarhclub.view.fragment.SportsDescriptionFragment;
import com.fentalin.chandigarhclub.view.fragment.SportsFragment;
import com.fentalin.chandigarhclub.view.fragment.SwimmingPoolFragmentNew;
import com.fentalin.chandigarhclub.view.fragment.VenueBookingFragment;
import com.fentalin.chandigarhclub.view.fragment.WhatsNewFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

import okhttp3.mockwebserver.MockResponse;

/** Home, the about-club and facilities menus and the club-information screens behind them. */
public class ClubInfoTest extends ClubTestBase {

    /**
     * Prefix for the expected slide URLs built by images(): each name becomes IMG + name + ".jpg",
     * so images("home_pool") gives one URL ending in home_pool.jpg.
     */
    private static final String IMG = "https://clubadmin.example/images/";

    /**
     * setup() takes the activity through create, start, resume and visible. The 200 ms idle lets
     * the first fragment's posted work and early replies be delivered before the test inspects it.
     */
    private static MainActivityFirst start() {
        MainActivityFirst activity = Robolectric.buildActivity(MainActivityFirst.class).setup().get();
        idle(200);
        return activity;
    }

    /** Taps the tile at pos of the grid list on the current screen and returns the screen it opens. */
    private static View tile(MainActivityFirst activity, int list, int pos) {
        // Precondition: the current screen's view holds a RecyclerView with this id; the fragment
        // is looked up fresh each call, so this always acts on whatever screen is showing.
        RecyclerView grid = screen(activity).getView().findViewById(list);
        // A RecyclerView only creates holders for laid-out positions. Without the scroll,
        // findViewHolderForAdapterPosition returns null for off-screen tiles such as home tile 8.
        grid.scrollToPosition(pos);
        // Scrolling takes effect on a later layout pass, so the test polls the looper until the
        // holder exists.
        waitFor("tile " + pos, () -> grid.findViewHolderForAdapterPosition(pos) != null);
        grid.findViewHolderForAdapterPosition(pos).itemView.performClick();
        // Gives the fragment transaction started by the click time to commit, so the next line
        // returns the newly opened screen rather than the menu.
        idle(200);
        return screen(activity).getView();
    }

    private static View home(MainActivityFirst activity, int pos) {
        // Home tile positions follow the order asserted in the first test: 0 About Club, 1 Notice
        // Board, 2 What's New, and so on, up to 8 Facilities.
        return tile(activity, R.id.recyclerView, pos);
    }

    /** The Facilities menu (home tile 8), then its tile at pos. */
    private static View facility(MainActivityFirst activity, int pos) {
        home(activity, 8);
        return tile(activity, R.id.recyclerViewFacilities, pos);
    }

    /** The About-club menu (home tile 0), then its tile at pos. */
    private static View aboutClub(MainActivityFirst activity, int pos) {
        home(activity, 0);
        // Both menus use the same list id, so the position is read on whichever menu home() just
        // opened; the About menu's order is History, Board & Management, Founder Members, Office
        // Bearers.
        return tile(activity, R.id.recyclerViewFacilities, pos);
    }

    /** The HTML a WebView was last given. */
    private static String web(View root, int id) {
        // Reads the shadow's record of the last loadDataWithBaseURL call. A WebView that has not
        // been loaded yet gives "", so contains() checks inside waitFor keep polling instead of
        // throwing.
        ShadowWebView.LoadDataWithBaseURL page = shadowOf((WebView) root.findViewById(id)).getLastLoadDataWithBaseURL();
        return page == null ? "" : page.data;
    }

    /** The image URLs of the slides in the slider with this id. */
    private static List<String> slides(View root, int id) {
        List<String> urls = new ArrayList<>();
        // The slider id names a container; the pager inside it is found by a depth-first search.
        ViewPagerEx pager = pager(root.findViewById(id));
        // An empty list, rather than an exception, while the slider has no adapter yet, so waitFor
        // on the size can poll until the reply has filled it.
        if (pager == null || pager.getAdapter() == null) return urls;
        // The pager's adapter is cast to InfinitePagerAdapter and unwrapped, so the loop counts
        // and reads the real adapter's slides.
        SliderAdapter slides = ((InfinitePagerAdapter) pager.getAdapter()).getRealAdapter();
        for (int i = 0; i < slides.getCount(); i++) urls.add(slides.getSliderView(i).getUrl());
        return urls;
    }

    private static ViewPagerEx pager(View view) {
        // Depth-first search: returns the view itself if it is a ViewPagerEx, else the first match
        // among its children in child order, else null.
        if (view instanceof ViewPagerEx) return (ViewPagerEx) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewPagerEx found = pager(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts of every row of a list, each row bound as the list binds it. */
    @SuppressWarnings("unchecked")
    private static String names(RecyclerView list) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each position gets a freshly created and bound holder, so rows that are not laid out
            // on screen are read too, and each is bound exactly as the adapter would bind it.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            // shown() joins a row's visible texts with " | ", so a row with a name and a post adds
            // two segments. For example, "Mr. V. K. Sharma | President" comes from one row, while
            // a row whose post is hidden adds only its name.
            rows.add(shown(row.itemView));
        }
        return String.join(" | ", rows);
    }

    private static List<String> images(String... names) {
        List<String> urls = new ArrayList<>();
        for (String name : names) urls.add(IMG + name + ".jpg");
        return urls;
    }

    private static void assertShows(View root, String... texts) {
        String shown = shown(root);
        // A substring check against all visible texts joined; the failure message carries the
        // whole joined text to show what was on screen.
        for (String text : texts) assertTrue(text + " not in " + shown, shown.contains(text));
    }

    @Test
    public void homeShowsTheSliderAndNineTilesAndTheButtonOpensTheTestScreen() {
        MainActivityFirst activity = start();
        assertTrue(screen(activity) instanceof MainFragment);
        View root = screen(activity).getView();
        // The slider fills only after the home reply arrives, so the test waits for all three
        // slides before comparing URLs.
        waitFor("home slides", () -> slides(root, R.id.slider_main_fragment).size() == 3);
        assertEquals(images("home_club_house", "home_lawns", "home_pool"), slides(root, R.id.slider_main_fragment));
        assertEquals("About Club | Notice Board | What's New | Affiliations | Membership | Highlights"
                + " | Venue Booking | Contact Us | Facilities", names(root.findViewById(R.id.recyclerView)));
        // Robolectric records the started intent instead of launching it, so the next lines build
        // TestActivity from that intent to check its contents.
        root.findViewById(R.id.fab).performClick();
        Intent test = shadowOf(activity).getNextStartedActivity();
        assertEquals(TestActivity.class.getName(), test.getComponent().getClassName());
        assertShows(Robolectric.buildActivity(TestActivity.class, test).setup().get().getWindow().getDecorView(),
                "This is a test screen.");

        // Tile 3 is Affiliations; opening it from the grid must also check the matching drawer
        // item.
        home(activity, 3);
        assertTrue(screen(activity) instanceof AffilationsFragment);
        assertTrue(activity.navigation.getMenu().findItem(R.id.affilations_drawer).isChecked());
        // Going back and idling returns to the home grid, so the following home() tap finds
        // R.id.recyclerView again.
        activity.onBackPressed();
        idle(200);
        home(activity, 7);
        assertTrue(screen(activity) instanceof ContactUsFragment);
        assertTrue(activity.navigation.getMenu().findItem(R.id.contactus_drawer).isChecked());
    }

    @Test
    public void aboutUsShowsItsTextAndFeaturesAndKnowMoreOpensTheFacilities() {
        MainActivityFirst activity = start();
        View menu = home(activity, 0);
        // This row order fixes the positions used later: tile i + 1 for the three member screens
        // and aboutClub(a, 0) for History.
        assertEquals("History | Board & Management | Founder Members | Office Bearers",
                names(menu.findViewById(R.id.recyclerViewFacilities)));
        // The About Us screen opens from a separate clickable view on the menu, not from a grid
        // tile.
        click(menu, R.id.aboutChandigarhClubClick);
        assertTrue(screen(activity) instanceof AboutUsFragment);
        View about = screen(activity).getView();
        waitFor("about us", () -> web(about, R.id.club_description).contains("founded in 1956"));
        assertEquals("Twelve acres of landscaped lawns | Olympic size swimming pool | Four dining outlets and a bar"
                        + " | Reciprocal arrangements with affiliated clubs | Banquet halls for up to 800 guests",
                names(about.findViewById(R.id.recyclerViewAboutClub)));

        click(about, R.id.knowmoreaboutfacilities);
        assertTrue(screen(activity) instanceof KnowMoreAboutFacilitiesFragment);
        View more = screen(activity).getView();
        waitFor("facilities", () -> web(more, R.id.aboutFacilitiesDescription).contains("Gym open 6 am to 10 pm"));
        assertEquals(images("facility_gym", "facility_library", "facility_courts"), slides(more, R.id.slider_about_facilities));
    }

    @Test
    public void boardFounderAndBearerMembersShowTheirTextAndMembers() {
        MainActivityFirst activity = start();
        home(activity, 0);
        // Columns: expected screen class, description WebView id, member list id, text expected in
        // the description, expected joined row texts. The office bearers screen reuses the founder
        // members' view ids.
        Object[][] pages = {
                {BoardManagementFragment.class, R.id.boardManagementDescription, R.id.recyclerViewBoardManagement,
                        "elected Executive Committee", "Mr. V. K. Sharma | President | Mrs. N. Grewal | Vice President | Mr. A. Bedi"},
                {FounderMembersFragment.class, R.id.founderMembersDiscription, R.id.recyclerViewFounderMembers,
                        "founder members who set up", "Late Sh. P. L. Verma | Founder President | Late Sh. M. S. Randhawa | Founder Secretary"},
                {BearerMembersFragment.class, R.id.founderMembersDiscription, R.id.recyclerViewFounderMembers,
                        "Office bearers for the year", "Mr. R. S. Dhillon | Honorary Secretary | Phone 9814100001 | Ms. K. Anand"
                        + " | Honorary Treasurer | Phone 9814100002 | Mr. D. Malhotra | Phone 9814100003"}};
        for (int i = 0; i < pages.length; i++) {
            Object[] page = pages[i];
            // i + 1 because position 0 of the About menu is History.
            View root = tile(activity, R.id.recyclerViewFacilities, i + 1);
            assertEquals(page[0], screen(activity).getClass());
            // page[3] + "" only turns the Object into the waitFor label string.
            waitFor(page[3] + "", () -> web(root, (int) page[1]).contains((String) page[3]));
            RecyclerView members = root.findViewById((int) page[2]);
            assertEquals(page[4], names(members));
            // The photos come from the stand-in: the loader goes once a photo is in.
            waitFor("photo", () -> members.getChildCount() > 0
                    && members.getChildAt(0).findViewById(R.id.imageLoader).getVisibility() == View.GONE);
            if (i != 1) { // the last board member and office bearer have no post and no photo
                @SuppressWarnings("unchecked")
                RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = members.getAdapter();
                // The adapter position of the last member; per the rows above, that is Mr. A. Bedi
                // for the board and Mr. D. Malhotra for the bearers.
                int last = adapter.getItemCount() - 1;
                RecyclerView.ViewHolder top = members.findViewHolderForAdapterPosition(0);
                RecyclerView.ViewHolder end = members.findViewHolderForAdapterPosition(last);
                // The last member has no photo, yet its loader must still be hidden after binding.
                assertEquals(View.GONE, end.itemView.findViewById(R.id.imageLoader).getVisibility());
                // A row bound again to another member shows that member's post and photo only.
                adapter.bindViewHolder(end, 0);
                assertEquals(View.VISIBLE, end.itemView.findViewById(R.id.text_Post).getVisibility());
                adapter.bindViewHolder(top, last);
                // Binding the first row's holder to the photo-less last member must leave its
                // image empty, not still showing the first member's photo.
                assertEquals(null, ((ImageView) top.itemView.findViewById(R.id.image)).getDrawable());
            }
            // Back returns to the About menu, where the next iteration's tile i + 1 is looked up.
            activity.onBackPressed();
            idle(200);
        }
    }

    @Test
    public void facilitiesMenuOpensDrinkAndDineAndTheSwimmingPool() {
        MainActivityFirst activity = start();
        View menu = home(activity, 8);
        assertEquals("Entertainment | Shows, music and events | Sports | Courts, coaching and games | Drink & Dine"
                        + " | Bar, restaurant and lounge | Swimming Pool | Pool timings and rules",
                names(menu.findViewById(R.id.recyclerViewFacilities)));
        // Columns: Facilities menu position, expected screen, description id, slider id, expected
        // description text, expected slides. Each menu row has a title and a subtitle, so
        // positions 2 and 3 are Drink & Dine and Swimming Pool.
        Object[][] pages = {
                {2, DrinkAndDineFragment.class, R.id.drinkAndDineDescription, R.id.slider_drink_and_dine,
                        "Main Dining Hall, the Poolside Cafe", images("dine_hall", "dine_bar")},
                {3, SwimmingPoolFragmentNew.class, R.id.swimmingpoolDescription, R.id.slider_swimming_pool,
                        "Water temperature today", images("pool_main", "pool_kids")}};
        for (Object[] page : pages) {
            View root = tile(activity, R.id.recyclerViewFacilities, (int) page[0]);
            assertEquals(page[1], screen(activity).getClass());
            waitFor(page[4] + "", () -> web(root, (int) page[2]).contains((String) page[4]));
            assertEquals(page[5], slides(root, (int) page[3]));
            activity.onBackPressed();
            idle(200);
        }
    }

    @Test
    public void sportsListsItsGamesAndATapShowsThatGame() throws Exception {
        MainActivityFirst activity = start();
        // Facilities position 1 is Sports.
        View sports = facility(activity, 1);
        assertTrue(screen(activity) instanceof SportsFragment);
        waitFor("sports", () -> slides(sports, R.id.slider_sports).size() == 2);
        assertEquals(images("sports_banner_1", "sports_banner_2"), slides(sports, R.id.slider_sports));
        assertEquals("Tennis | Squash | Billiards", names(sports.findViewById(R.id.recyclerViewSports)));

        // Position 1 of the sports list is Squash, per the row order asserted just above.
        View squash = tile(activity, R.id.recyclerViewSports, 1);
        assertTrue(screen(activity) instanceof SportsDescriptionFragment);
        assertEquals("Squash", ((TextView) squash.findViewById(R.id.sports_name)).getText().toString());
        assertTrue(web(squash, R.id.sports_description).contains("Two glass-backed courts"));
        assertEquals(images("sport_squash_1", "sport_squash_2"), slides(squash, R.id.slider_sports_description));

        // A sport with no images yet still opens.
        drawer(activity, R.id.home_drawer);
        // answer() matches any request line containing the fragment, so "get_sports" also catches
        // get_sports.php. The override stays for the rest of the test.
        answer("get_sports", new MockResponse().setBody("{\"status\":\"true\",\"data\":{\"sport_images\":[],"
                + "\"category_data\":[{\"name\":\"Chess\",\"description\":\"\",\"images\":[]}]}}"));
        View chess = facility(activity, 1);
        // The new reply arrives asynchronously, so the test polls until the list shows only the
        // one sport.
        waitFor("chess", () -> names(chess.findViewById(R.id.recyclerViewSports)).equals("Chess"));
        assertEquals("Chess", ((TextView) tile(activity, R.id.recyclerViewSports, 0).findViewById(R.id.sports_name)).getText().toString());
    }

    /** Counts the Volley replies the app has been handed (the info pages come through Volley). */
    private static AtomicInteger volleyReplies() throws Exception {
        // The method is reached by reflection with setAccessible, whatever its access modifier.
        Method queue = AppController.class.getDeclaredMethod("getRequestQueue");
        queue.setAccessible(true);
        AtomicInteger replies = new AtomicInteger();
        ((RequestQueue) queue.invoke(AppController.getInstance())).addRequestEventListener((request, event) -> {
            // REQUEST_FINISHED fires whether a request succeeded or failed. Only requests
            // finishing after this listener is added are counted, so tests compare against a
            // snapshot taken beforehand.
            if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) replies.incrementAndGet();
        });
        return replies;
    }

    @Test
    public void entertainmentHistoryAndVenueBookingShowTextAndSlidesThenTheirLastGoodCopyOffline() throws Exception {
        MainActivityFirst activity = start();
        AtomicInteger replies = volleyReplies();
        // Columns: how to reach the screen from home, description WebView id, slider id, expected
        // text, expected slides. The screens are reached through three different menus.
        Object[][] pages = {
                {(Function<MainActivityFirst, View>) a -> facility(a, 0), R.id.entertainmentDescription,
                        R.id.slider_entertainment, "Live music", images("entertainment_music", "entertainment_tambola")},
                {(Function<MainActivityFirst, View>) a -> aboutClub(a, 0), R.id.historyDescription,
                        R.id.slider_history, "foundation stone", images("history_1956", "history_1972")},
                {(Function<MainActivityFirst, View>) a -> home(a, 6), R.id.venueBookingDescription,
                        R.id.slider_venueBooking, "three banquet halls", images("venue_hall", "venue_lawn")}};
        // Online twice: first fetched, then drawn from the copy and refreshed in place.
        for (int visit = 0; visit < 2; visit++) {
            for (Object[] page : pages) {
                // Snapshot of the finished-request count, so the wait below needs at least one
                // request finished after this screen opened.
                int before = replies.get();
                @SuppressWarnings("unchecked")
                View root = ((Function<MainActivityFirst, View>) page[0]).apply(activity);
                waitFor("reply", () -> replies.get() > before);
                assertTrue(web(root, (int) page[1]).contains((String) page[3]));
                assertEquals(page[4], slides(root, (int) page[2]));
                // Back to home so the next navigation function can start from the home grid.
                drawer(activity, R.id.home_drawer);
            }
        }
        // From here the connectivity manager reports no active network.
        offline(true);
        drawer(activity, R.id.home_drawer);
        // The home slider must also still show its three slides with the network gone.
        assertEquals(images("home_club_house", "home_lawns", "home_pool"),
                slides(screen(activity).getView(), R.id.slider_main_fragment));
        // No wait for replies here, since offline no request finishes; the text and slides must
        // come from the saved copy at once.
        for (Object[] page : pages) {
            @SuppressWarnings("unchecked")
            View root = ((Function<MainActivityFirst, View>) page[0]).apply(activity);
            assertTrue(web(root, (int) page[1]).contains((String) page[3]));
            assertEquals(page[4], slides(root, (int) page[2]));
            drawer(activity, R.id.home_drawer);
        }
    }

    @Test
    public void offlineWithNoCopyShowsTheNoConnectionLayout() {
        // Offline before the activity starts, so no reply has ever been saved for these screens.
        offline(true);
        MainActivityFirst activity = start();
        click(home(activity, 0), R.id.aboutChandigarhClubClick);
        View about = screen(activity).getView();
        // The data layout is hidden and the no-internet message is shown in its place.
        assertEquals(View.GONE, about.findViewById(R.id.aboutClubDataLayout).getVisibility());
        assertShows(about, app().getString(R.string.dialog_message_no_internet));
        drawer(activity, R.id.home_drawer);
        View notices = home(activity, 1);
        assertEquals(View.GONE, notices.findViewById(R.id.noticeBoardDataLayout).getVisibility());
        assertShows(notices, app().getString(R.string.dialog_message_no_internet));
    }

    @Test
    public void highlightsAndWhatsNewListTheirItemsWithTextAndSlides() {
        MainActivityFirst activity = start();
        // Columns: home position, list id, slider id inside a row, first heading, text in the
        // first description, first row's slides, last text of the second row, second row's slides.
        Object[][] pages = {
                {2, R.id.recyclerViewWhatsnew, R.id.slider_whatsnew, "Renovated Gymnasium", "reopens on 1 April",
                        images("news_gym_1", "news_gym_2"), "Sunday Brunch", images("news_brunch")},
                {5, R.id.recyclerViewhighlights, R.id.slider_highlights, "Inter-Club Tennis Trophy", "third year running",
                        images("highlight_tennis_1", "highlight_tennis_2"), "New Year's Eve Gala", images("highlight_new_year")}};
        for (Object[] page : pages) {
            View root = home(activity, (int) page[0]);
            RecyclerView list = root.findViewById((int) page[1]);
            // Waits until the reply has set the adapter and at least one row is laid out.
            waitFor(page[3] + "", () -> list.getAdapter() != null && list.getChildCount() > 0);
            // Extra time so the first row's slider and WebView are filled before they are read.
            idle(100);
            View first = list.findViewHolderForAdapterPosition(0).itemView;
            assertEquals(page[3], ((TextView) first.findViewById(R.id.heading)).getText().toString());
            assertTrue(web(first, R.id.description).contains((String) page[4]));
            assertEquals(page[5], slides(first, (int) page[2]));
            assertEquals(2, list.getAdapter().getItemCount());
            // names() joins both rows, so the last segment comes from the second item.
            assertTrue(names(list).endsWith((String) page[6]));
            // A row recycled for the second item shows that item's slides alone.
            assertEquals(page[7], slides(recycled(list, 0, 1), (int) page[2]));
            drawer(activity, R.id.home_drawer);
        }
    }

    @Test
    public void noticeBoardListsTheNoticesAndATapOpensThePopup() {
        MainActivityFirst activity = start();
        View root = home(activity, 1);
        RecyclerView list = root.findViewById(R.id.recyclerViewNoticeBoard);
        // Exactly two laid-out rows means the reply with both notices has been bound.
        waitFor("notices", () -> list.getAdapter() != null && list.getChildCount() == 2);
        assertEquals("Election Notice | Nominations for the Executive Committee elections close on 15 March 2025."
                + " | Dress Code Reminder | Smart casuals are required in the Main Dining Hall after 7 pm.", names(list));

        // The tap target is the row's inner linear_layout, not the row's root view.
        list.getChildAt(0).findViewById(R.id.linear_layout).performClick();
        idle(100);
        // The popup is a Dialog, read back through the shadow's latest dialog.
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        assertEquals("Election Notice", ((TextView) popup.findViewById(R.id.name)).getText().toString());
        assertShows(popup.findViewById(R.id.description), "close on 15 March 2025");
        ViewPager pager = popup.findViewById(R.id.viewpager);
        // This notice has a single picture, so the popup's pager has one page.
        assertEquals(1, pager.getAdapter().getCount());
        // The page shows the notice's picture as the stand-in serves it.
        waitFor("notice picture", () -> pager.getChildCount() == 1 && ((ImageView) pager.getChildAt(0)
                .findViewById(R.id.image_preview)).getDrawable().getClass().getSimpleName().equals("PicassoDrawable"));
    }

    @Test
    public void noticeBoardShowsTheListAfterAMessageAndKeepsItThroughEmptyAndNonJsonReplies() throws Exception {
        // An earlier reply said there were no notices.
        Singleton.getinstance().saveValue(app(), "NOTICEBOARDDATA",
                "{\"status\":\"false\",\"message\":\"No notices yet\"}");
        // Starts with the saved status-false copy in place, so the first visit has only that
        // message to fall back to.
        MainActivityFirst activity = start();
        AtomicInteger replies = volleyReplies();
        // null means no override, so the first visit gets the normal reply with two notices. The
        // HTML and empty bodies then each override notification_board.php; the newest answer()
        // wraps the earlier ones and wins.
        for (String body : new String[]{null, "<html><body>Service unavailable</body></html>", ""}) {
            if (body != null) answer("notification_board.php", new MockResponse().setBody(body));
            int before = replies.get();
            View root = home(activity, 1);
            waitFor("notices", () -> replies.get() > before);
            // After each bad reply the data layout stays visible with the two notices from the
            // good reply, and the no-connection layout stays hidden.
            assertEquals(View.VISIBLE, root.findViewById(R.id.noticeBoardDataLayout).getVisibility());
            assertEquals(View.GONE, root.findViewById(R.id.noIntenetConnectedLayout).getVisibility());
            assertEquals(2, ((RecyclerView) root.findViewById(R.id.recyclerViewNoticeBoard)).getAdapter().getItemCount());
            drawer(activity, R.id.home_drawer);
        }
    }

    @Test
    public void membershipShowsItsTextAndBenefits() {
        MainActivityFirst activity = start();
        // Home position 4 is Membership.
        View root = home(activity, 4);
        waitFor("membership", () -> web(root, R.id.membership_description).contains("brings the whole family"));
        assertEquals("Use of all sports facilities | Dining and bar privileges | Reciprocal rights at affiliated clubs"
                        + " | Discounted banquet bookings | Family membership cards",
                names(root.findViewById(R.id.recyclerViewMembership)));
    }

    /** Screens that show their last good copy when a reply fails: screen, script, the view it shows in, a text. */
    private static final Object[][] FALLBACK_PAGES = {
            {AboutUsFragment.class, "about_us.php", R.id.club_description, "founded in 1956"},
            {HistoryFragment.class, "history_club.php", R.id.historyDescription, "foundation stone"},
            {BoardManagementFragment.class, "/member_infolist.php", R.id.boardManagementDescription, "elected Executive Committee"},
            {FounderMembersFragment.class, "founder_member_infolist.php", R.id.founderMembersDiscription, "founder members who set up"},
            {BearerMembersFragment.class, "bearer_member_infolist.php", R.id.founderMembersDiscription, "Office bearers for the year"},
            {MembershipFragment.class, "membership_benifits.php", R.id.membership_description, "brings the whole family"},
            {EntertainmentFragment.class, "entertainment.php", R.id.entertainmentDescription, "Live music"},
            {KnowMoreAboutFacilitiesFragment.class, "facility.php", R.id.aboutFacilitiesDescription, "Gym open"},
            {SportsFragment.class, "get_sports.php", R.id.recyclerViewSports, "Squash"},
            {DrinkAndDineFragment.class, "drink_and_dine.php", R.id.drinkAndDineDescription, "Main Dining Hall"},
            {SwimmingPoolFragmentNew.class, "swimmimg_pool_temp.php", R.id.swimmingpoolDescription, "Water temperature"},
            {VenueBookingFragment.class, "venue_booking.php", R.id.venueBookingDescription, "three banquet halls"},
            {HighlightsFragment.class, "get_highlights.php", R.id.recyclerViewhighlights, "Inter-Club Tennis Trophy"},
            {WhatsNewFragment.class, "whats_new.php", R.id.recyclerViewWhatsnew, "Sunday Brunch"}};

    private static View showFragment(MainActivityFirst activity, Object screen) throws Exception {
        // Instantiates the screen class through its no-argument constructor and swaps it in with
        // commitNow, so each screen is reached directly without its menus; commitNow makes
        // screen() see it at once.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.container_main,
                (Fragment) ((Class<?>) screen).getDeclaredConstructor().newInstance()).commitNow();
        // Gives the new fragment time to create its view and send its request.
        idle(100);
        return screen(activity).getView();
    }

    /** The text a page shows in its web view, or in the rows of its list. */
    private static String seen(View root, Object id) {
        // Precondition: the id names either a WebView or a RecyclerView; any other view type fails
        // the cast.
        View view = root.findViewById((int) id);
        if (view instanceof WebView) return web(root, (int) id);
        // An empty string while the list has no adapter yet, so contains() fails cleanly instead
        // of throwing.
        return ((RecyclerView) view).getAdapter() == null ? "" : names((RecyclerView) view);
    }

    @Test
    public void infoScreensKeepTheirLastGoodCopyWhenAReplyFailsIsEmptyOrNotJson() throws Exception {
        MainActivityFirst activity = start();
        AtomicInteger replies = volleyReplies();
        // The first pass (null) uses the normal replies and so saves each screen's good copy. The
        // next passes override every script with an empty body, a status-false object, an empty
        // object and an HTML page, each override wrapping the last.
        for (String body : new String[]{null, "", "{\"status\":\"false\"}", "{}", "<html><body>Service Unavailable</body></html>"}) {
            for (Object[] page : FALLBACK_PAGES) {
                if (body != null) answer((String) page[1], new MockResponse().setBody(body));
                int before = replies.get();
                View root = showFragment(activity, page[0]);
                waitFor("reply", () -> replies.get() > before);
                // The progress dialog is a static field of BaseFragment and must be closed after
                // every kind of reply.
                assertFalse(BaseFragment.progressDialog.isShowing());
                // The message names the script and body so a failure shows which page and reply
                // broke.
                assertTrue(page[1] + " after " + body, seen(root, page[2]).contains((String) page[3]));
            }
        }
        offline(true);
        for (Object[] page : FALLBACK_PAGES) {
            // Offline there is no request to wait for, so each screen is checked right after it is
            // shown.
            assertTrue(page[1] + " offline", seen(showFragment(activity, page[0]), page[2]).contains((String) page[3]));
        }
    }

    @Test
    public void leavingAnInfoScreenBeforeItsReplyArrives() throws Exception {
        MainActivityFirst activity = start();
        AtomicInteger replies = volleyReplies();
        List<String> good = new ArrayList<>();
        // Fetches each good reply straight from the server, dropping the leading slash because
        // get() appends the script to a path already ending in one. The slash in
        // "/member_infolist.php" keeps the override from also matching founder_member_infolist.php
        // and bearer_member_infolist.php, which contain the same text.
        for (Object[] page : FALLBACK_PAGES) good.add(get(((String) page[1]).replaceFirst("^/", "")));
        // Every reply, a failure and then a good one, comes after the user has gone home.
        for (int round = 0; round < 2; round++) {
            for (int i = 0; i < FALLBACK_PAGES.length; i++) {
                // Round 0 answers every script with HTTP 500, and round 1 with its good reply.
                MockResponse reply = round == 0 ? new MockResponse().setResponseCode(500) : new MockResponse().setBody(good.get(i));
                // The 2-second header delay makes each reply arrive after the test has already
                // gone back home.
                answer((String) FALLBACK_PAGES[i][1], reply.setHeadersDelay(2, TimeUnit.SECONDS));
            }
            int before = replies.get();
            for (Object[] page : FALLBACK_PAGES) {
                // Each screen is opened and left at once, so its request is still in flight.
                showFragment(activity, page[0]);
                drawer(activity, R.id.home_drawer);
            }
            // With 14 pages, at least 14 more requests must finish before the round's check.
            waitFor("the late replies", () -> replies.get() >= before + FALLBACK_PAGES.length);
            // Late replies, failed or good, must leave the user on the home screen.
            assertTrue(screen(activity) instanceof MainFragment);
        }
    }
}
