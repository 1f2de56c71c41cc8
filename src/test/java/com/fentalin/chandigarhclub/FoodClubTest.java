/*
 * Drives the food-club screens of MainActivityFirst under Robolectric, one user flow per test, and
 * checks both what the screens show and what the server returns for cart and order queries. Most
 * tests call start and then menu, which walks the drawer, an ordering-mode tile and a location to
 * that location's product list; from there they add items, open the cart and check out through
 * confirmOrder. The fields shell and main are shared by every helper, so view, products, row and
 * cartRow always read the fragment currently shown in that activity. Rows are found by scrolling
 * one position at a time, because only bound holders can be looked up. find searches the visible
 * view tree for exact text and climbs to the nearest clickable parent, so a tap lands where a
 * user's would.
 */
package com.fentalin.chandigarhclub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalin.chandigarhclub.Utils.Singleton;
import com.fentalin.chandigarhclub.view.activity.MainActivityFirst;
import com.fentalin.chandigarhclub.view.activity.TestActivity;
import com.fentalin.chandigarhclub.view.fragment.AddAddressFragment;
import com.fentalin.chandigarhclub.view.fragment.AddTableFragment;
import com.fentalin.chandigarhclub.view.fragment.HomeDeliveryDetailFragment;
import com.fentalin.chandigarhclub.view.fragment.HomeDeliveryFragment;
import com.fentalin.chandigarhclub.view.fragment.LoginFragment;
import com.fentalin.chandigarhclub.view.fragment.MainFragment;
import com.fentalin.chandigarhclub.view.fragment.MyCartFragment;
import com.fentalin.chandigarhclub.view.fragment.MyOrderDetailFragment;
import com.fentalin.chandigarhclub.view.fragment.MyOrdersFragment;
import com.github.clans.fab.FloatingActionButton;
import com.kodmap.library.kmrecyclerviewstickyheader.KmHeaderItemDecoration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;


/** Food club: ordering mode, locations, a location's menu, the cart, the three checkouts and the orders. */
public class FoodClubTest extends ClubTestBase {

    /**
     * Kept so a test can drive the activity to destroy while a reply is still held back; main is
     * the activity this controller built.
     */
    private ActivityController<MainActivityFirst> shell;
    private MainActivityFirst main;

    @Test
    public void orderingModeIsStoredAndSetsWhatTheMenuOffers() throws Exception {
        start();
        menu(R.id.ll_homedelivery, "Poolside Cafe");
        // Picking the home-delivery tile is what writes mode "1" under this key, before any menu
        // is loaded.
        assertEquals("1", Singleton.getinstance().getValue(app(), "orderyype"));
        // The menu text is compared as one string, joined with " | " separators, which the filter
        // step's pattern also relies on.
        String menu = shown(products());
        assertTrue(menu, menu.contains("Veg Sandwich"));
        // Not delivered to homes, so product.php leaves it out for mode "1".
        assertFalse(menu, menu.contains("Fish Fingers"));
    }

    @Test
    public void locationPickerListsLocationsOpensTheirMenuAndTheFloatingButton() throws Exception {
        start();
        drawer(main, R.id.foodclub);
        click(view(), R.id.lltakeaway);
        // Locations load asynchronously, so the wait needs both the fragment and a known location
        // name before anything is tapped.
        waitFor("locations", () -> screen(main) instanceof HomeDeliveryFragment && find(view(), "Main Dining Hall") != null);
        // The floating button leaves the food club for another activity; Robolectric records the
        // intent instead of starting it, so the next started activity can be read back.
        click(view(), R.id.fab);
        assertEquals(TestActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        RecyclerView locations = view().findViewById(R.id.recyclerView);
        assertEquals(3, locations.getAdapter().getItemCount());
        // Coffee Shop is the last of three locations. Scrolling and idling binds its row, because
        // find skips views that are not shown.
        locations.scrollToPosition(2);
        idle(50);
        tapView(find(view(), "Coffee Shop"));
        waitFor("menu", () -> screen(main) instanceof HomeDeliveryDetailFragment && products().getChildCount() > 0);
        // Tapping the location stores its code under this key before its menu loads.
        assertEquals("L03", Singleton.getinstance().getValue(app(), "locationid"));
        assertTrue(shown(products()), shown(products()).contains("Cappuccino"));
    }

    @Test
    public void menuAddPlusMinusAndRemoveFollowTheStandInCart() throws Exception {
        start();
        menu(R.id.lltakeaway, "Main Dining Hall");
        // Adding swaps the ADD button for quantity controls that start at 1 and makes the cart
        // badge visible.
        click(row("Paneer Tikka"), R.id.addtocart);
        waitFor("added", () -> row("Paneer Tikka").findViewById(R.id.updateLayout).isShown());
        assertEquals("1", text(row("Paneer Tikka"), R.id.itemQuantity));
        waitFor("badge", () -> main.findViewById(R.id.cartlist).isShown());
        click(row("Paneer Tikka"), R.id.plusIcon);
        waitFor("plus", () -> "2".equals(text(row("Paneer Tikka"), R.id.itemQuantity)));
        click(row("Paneer Tikka"), R.id.minusIcon);
        waitFor("minus", () -> "1".equals(text(row("Paneer Tikka"), R.id.itemQuantity)));
        // After plus and then minus, the server cart holds one line at quantity 1 for user 101 in
        // takeaway mode 3, which matches the row.
        assertTrue(get("cartDetail.php?user_id=101&orderType=3").contains("\"quantity\":\"1\""));
        // Minus at quantity 1 deletes the line instead of going to 0, so the ADD button comes
        // back, the badge hides and the server cart is empty.
        click(row("Paneer Tikka"), R.id.minusIcon);
        waitFor("removed", () -> row("Paneer Tikka").findViewById(R.id.addtocart).isShown());
        waitFor("badge hidden", () -> !main.findViewById(R.id.cartlist).isShown());
        assertTrue(get("cartDetail.php?user_id=101&orderType=3").contains("Your cart is empty"));
        // A line stored with quantity 0 shows as 1, and minus removes it.
        add("Paneer Tikka");
        // The next update_cart reply claims quantity 0 after plus; the row must still show 1 and
        // stay removable with minus.
        answer("update_cart", new MockResponse().setBody("{\"status\":\"true\",\"data\":{\"quantity\":\"0\"}}"));
        click(row("Paneer Tikka"), R.id.plusIcon);
        // The progress dialog closing marks the overridden reply as handled.
        waitFor("stored 0", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("1", text(row("Paneer Tikka"), R.id.itemQuantity));
        click(row("Paneer Tikka"), R.id.minusIcon);
        waitFor("removed from 0", () -> row("Paneer Tikka").findViewById(R.id.addtocart).isShown());
    }

    @Test
    public void menuVegSwitchCategoryFilterSearchJumpButtonsAndStickyHeader() throws Exception {
        start();
        menu(R.id.lltakeaway, "Main Dining Hall");
        // Checked again after the veg reload so that a second decoration stacked on a reload fails
        // the count of 1.
        assertStickyHeader();
        FloatingActionButton jump = view().findViewById(R.id.material_design_floating_action_menu_item3);
        // The third jump button carries the label of the category it scrolls to. The list starts
        // at Veg Starters, so a jump shows up as that header leaving the visible rows.
        assertEquals("Indian Mains", jump.getLabelText());
        assertTrue(shown(products()).startsWith("Veg Starters"));
        jump.performClick();
        waitFor("jumped to Indian Mains", () -> !shown(products()).contains("Veg Starters"));
        assertTrue(shown(products()).startsWith("Indian Mains"));

        ((android.widget.CompoundButton) view().findViewById(R.id.switchveg)).setChecked(true);
        // The switch reloads the products; the wait ends only once no chicken dish is left.
        waitFor("veg only", () -> shown(products()).contains("Paneer Tikka") && !shown(products()).contains("Chicken"));
        assertStickyHeader();

        // The filter icon opens a dialog of categories; tapping one reloads the list with only
        // that category.
        click(view(), R.id.ivfilter);
        waitFor("categories", () -> dialogShows("Main Course"));
        tapView(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Main Course"));
        waitFor("filtered", () -> !shown(products()).contains("Paneer Tikka"));
        // The pattern cuts from the first field starting with Black, Rs or ADD to the end. For a
        // first row reading "Indian Mains | Dal Makhani | Black…" that leaves header and dish, so
        // this proves the filtered list opens with that pair.
        assertEquals("Indian Mains | Dal Makhani", shown(products()).replaceAll(" \\| (Black|Rs|ADD).*", ""));
        click(view(), R.id.ivfilter);
        // Once a category is active the dialog also offers Clear filter, which brings the full
        // list back.
        waitFor("categories again", () -> dialogShows("Main Course") && find(ShadowDialog.getLatestDialog()
                .getWindow().getDecorView(), "Clear filter") != null);
        tapView(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Clear filter"));
        waitFor("unfiltered", () -> shown(products()).contains("Paneer Tikka"));

        // search submits through the keyboard search action, so the query takes effect without any
        // button.
        search("dal");
        assertTrue(shown(products()).startsWith("Indian Mains | Dal Makhani"));
        assertFalse(shown(products()).contains("Paneer"));
        search("pizza");
        // A query with no hits hides the list and names the query in the empty message.
        assertEquals("No match found for pizza", text(view(), R.id.nodatafound));
        assertFalse(products().isShown());
        // A reload shows the full list with "pizza" still typed; cart changes reach its rows.
        ((android.widget.CompoundButton) view().findViewById(R.id.switchveg)).setChecked(false);
        // The full list returns while "pizza" is still in the box, and plus on a rebound row must
        // still update that row's quantity.
        waitFor("reloaded", () -> products().isShown());
        add("Paneer Tikka");
        click(row("Paneer Tikka"), R.id.plusIcon);
        waitFor("plus", () -> "2".equals(text(row("Paneer Tikka"), R.id.itemQuantity)));
        // A reply with no products empties the list.
        answer("product.php", new MockResponse().setBody("{\"status\":\"true\",\"details\":[]}"));
        ((android.widget.CompoundButton) view().findViewById(R.id.switchveg)).setChecked(true);
        // The empty details array must bring up the no-data message and hide the list rather than
        // leave the old rows.
        waitFor("no data", () -> "No data found".equals(text(view(), R.id.nodatafound)));
        assertFalse(products().isShown());
    }

    @Test
    public void cartListsTheLinesWithTotalAndChangesThem() throws Exception {
        start();
        menu(R.id.lltakeaway, "Main Dining Hall");
        add("Paneer Tikka");
        add("Dal Makhani");
        openCart();
        // Cart lines keep the order in which they were added, each starting with name and
        // description.
        assertTrue(shown(view()).startsWith("Paneer Tikka | Cottage cheese"));
        // 580.0 = 320 (Paneer Tikka) + 260 (Dal Makhani). Plus on the first line gives 2×320+260 =
        // 900.0, removing Dal gives 640.0, and one more minus gives 320.0.
        assertEquals("Checkout (Rs.580.0)", text(view(), R.id.tvcheckout));
        click(cartRow(0), R.id.plusIcon);
        waitFor("plus", () -> "Checkout (Rs.900.0)".equals(text(view(), R.id.tvcheckout)));
        assertEquals("2", text(cartRow(0), R.id.itemQuantity));
        click(cartRow(1), R.id.minusIcon);
        waitFor("Dal removed", () -> "Checkout (Rs.640.0)".equals(text(view(), R.id.tvcheckout)));
        assertFalse(shown(view()).contains("Dal Makhani"));
        click(cartRow(0), R.id.minusIcon);
        waitFor("minus", () -> "Checkout (Rs.320.0)".equals(text(view(), R.id.tvcheckout)));
        click(cartRow(0), R.id.minusIcon);
        // Minus on the last line at quantity 1 empties the cart, so the empty message replaces the
        // checkout card.
        waitFor("empty", () -> view().findViewById(R.id.tvresponse).isShown());
        assertEquals("Your cart is empty", text(view(), R.id.tvresponse));
        assertFalse(view().findViewById(R.id.cardView).isShown());
    }

    @Test
    public void cartRowsDropTheStrikeRefusedChangesCloseTheirDialogAndALateReplyIsDropped() throws Exception {
        start();
        menu(R.id.lltakeaway, "Main Dining Hall");
        add("Chicken Tikka");
        add("Paneer Tikka");
        openCart();
        // The row of Chicken Tikka (MRP 420 struck, 380), recycled for Paneer Tikka (320 both).
        TextView mrp = recycled(view().findViewById(R.id.recyclerViewNotificationList), 0, 1).findViewById(R.id.tvmrp);
        assertEquals("Rs.320", mrp.getText().toString());
        // The strike bit must be cleared when a row that had a struck MRP is rebound to an item
        // whose MRP equals its price.
        assertEquals(0, mrp.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
        // One refusal body serves both endpoints. Its message is toasted, the progress dialog
        // closes and the lines stay as they were.
        MockResponse refused = new MockResponse().setBody("{\"status\":\"false\",\"message\":\"Kitchen closed\"}");
        answer("update_cart", refused);
        click(cartRow(0), R.id.plusIcon);
        waitFor("update refused", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Kitchen closed", ShadowToast.getTextOfLatestToast());
        answer("deleteCart", refused);
        click(cartRow(1), R.id.minusIcon);
        waitFor("delete refused", () -> !ShadowDialog.getLatestDialog().isShowing());
        // The app is closed while the cart reloads.
        answer("cartDetail", new MockResponse().setBody(get("cartDetail.php?user_id=101&orderType=3"))
                .setHeadersDelay(1, TimeUnit.SECONDS));
        // The cartDetail reply is held back for a second, so it is still in flight when the
        // activity is destroyed; late then lets it arrive, and any failure in its callback fails
        // this test.
        main.findViewById(R.id.cartlist).performClick();
        idle(100);
        shell.pause().stop().destroy();
        late();
    }

    @Test
    public void takeawayCheckoutLogsInComesBackAndPlacesTheOrder() throws Exception {
        start();
        menu(R.id.lltakeaway, "Main Dining Hall");
        add("Chicken Tikka");
        openCart();
        // With no member logged in, checkout opens the login screen. After login the app comes
        // back to the cart, so checkout is tapped a second time.
        click(view(), R.id.cardView);
        waitFor("login", () -> screen(main) instanceof LoginFragment);
        type(R.id.username_login, "1001");
        type(R.id.password_login, "club1001");
        click(view(), R.id.login_btn);
        waitFor("back in the cart", () -> screen(main) instanceof MyCartFragment && view().findViewById(R.id.cardView).isShown());
        click(view(), R.id.cardView);
        // 5001 is the order id the dialog is expected to show for the first order placed in a
        // test.
        confirmOrder(5001);
        // 380.00 is the Chicken Tikka selling price, not its struck MRP of 420.
        assertTrue(get("order_list.php?user_id=101").contains("\"amount\":\"380.00\",\"bookingtypetxt\":\"Takeaway\""));
    }

    @Test
    public void homeDeliveryCheckoutNeedsRemarksThenSavesTheAddressAndPlacesTheOrder() throws Exception {
        start();
        // The member keys are written before start, so checkout skips the login screen.
        loggedIn();
        menu(R.id.ll_homedelivery, "Main Dining Hall");
        add("Butter Chicken");
        openCart();
        click(view(), R.id.cardView);
        waitFor("address form", () -> screen(main) instanceof AddAddressFragment);
        // One Butter Chicken makes up the whole total of 450.
        assertEquals("Total Amount :Rs.450.0", text(view(), R.id.tvtotalamount));
        type(R.id.etfullname, "Arjun Sandhu");
        type(R.id.etmobilenumber, "9876543210");
        type(R.id.ethouse, "House 12");
        click(view(), R.id.cvdeliver);
        // Remarks are required: the toast appears, no order is placed, and the mode-1 badge count
        // stays at 1.
        assertEquals("Please enter remarks", ShadowToast.getTextOfLatestToast());
        assertTrue(get("cart_badge_count.php?user_id=101&orderType=1").contains("\"badge_count\":1"));
        type(R.id.etremarks, "Ring the bell");
        click(view(), R.id.cvdeliver);
        confirmOrder(5001);
        assertTrue(get("order_list.php?user_id=101").contains("\"amount\":\"450.00\",\"bookingtypetxt\":\"Home Delivery\""));
    }

    @Test
    public void dineInCheckoutNeedsATableNumberThenPlacesTheOrder() throws Exception {
        start();
        loggedIn();
        menu(R.id.ll_dinein, "Poolside Cafe");
        add("Fish Fingers");
        openCart();
        click(view(), R.id.cardView);
        waitFor("table screen", () -> screen(main) instanceof AddTableFragment);
        // The table dialog refuses an empty number with a toast and stays open for a retry.
        click(view(), R.id.tventertablenumber);
        Dialog table = ShadowDialog.getLatestDialog();
        click(table.getWindow().getDecorView(), R.id.tvsubmit);
        assertEquals("Please enter Table Number", ShadowToast.getTextOfLatestToast());
        assertTrue(table.isShowing());
        ((EditText) table.findViewById(R.id.ettablenumber)).setText("12");
        click(table.getWindow().getDecorView(), R.id.tvsubmit);
        confirmOrder(5001);
        // 340.00 is one Fish Fingers ordered dine-in.
        assertTrue(get("order_list.php?user_id=101").contains("\"amount\":\"340.00\",\"bookingtypetxt\":\"Dine In\""));
    }

    @Test
    public void myOrdersListOpensTheDetailRecyclesRowsAndDropsLateReplies() throws Exception {
        // The cart and the order are made by direct requests before any activity exists, so the
        // first visit to My Orders already finds one order.
        registerDevice("9876543210");
        get("add_to_cart.php?user_id=101&product_id=9&quantity=2&hcode=1001&orderType=3&locationcode=L03");
        get("place_order_takeaway.php?bookingtype=3&payment_type=1&amount=280.0&shipping_address_id=1"
                + "&payment_status=2&locationcode=L03&table_id=1&user_id=101&cart_id=1");
        main = Robolectric.buildActivity(MainActivityFirst.class).setup().get();
        drawer(main, R.id.myorders);
        waitFor("orders", () -> screen(main) instanceof MyOrdersFragment
                && ((RecyclerView) view().findViewById(R.id.rvmyorders)).getChildCount() == 1);
        String order = shown(view());
        // payment_status=2 in the request shows as Paid; the later order sent with 1 shows as
        // Pending.
        assertTrue(order, order.contains("#5001 | Rs.280.00 | Takeaway | Member Account | Order Placed | Paid"));
        click(view(), R.id.cdmain);
        waitFor("detail", () -> screen(main) instanceof MyOrderDetailFragment
                && ((RecyclerView) view().findViewById(R.id.rvmyorders)).getChildCount() == 1);
        String detail = shown(view());
        assertTrue(detail, detail.contains("ORDER : #5001"));
        assertTrue(detail, detail.contains("Cappuccino"));
        // Quantity 2 of product 9 at 140.00 each gives the order amount of 280.0.
        assertTrue(detail, detail.contains("2 x Rs.140.00"));
        assertTrue(detail, detail.contains("Takeaway"));

        // A second order, not yet paid; Back shows both, newest first.
        get("add_to_cart.php?user_id=101&product_id=1&quantity=1&hcode=1001&orderType=3&locationcode=L01");
        get("place_order_takeaway.php?bookingtype=3&payment_type=1&amount=320.0&shipping_address_id=1"
                + "&payment_status=1&locationcode=L01&table_id=1&user_id=101&cart_id=2");
        // Back from the detail reloads the list, which now holds two orders with the unpaid one
        // first.
        main.onBackPressed();
        waitFor("two orders", () -> screen(main) instanceof MyOrdersFragment
                && ((RecyclerView) view().findViewById(R.id.rvmyorders)).getChildCount() == 2);
        // The paid order's row, recycled for the pending one, loses the highlight.
        TextView status = recycled(view().findViewById(R.id.rvmyorders), 1, 0).findViewById(R.id.tvpaymentstatus);
        // Newest first puts the paid order at position 1. Its rebound holder must show Pending in
        // colorPrimary rather than keep the paid highlight.
        assertEquals("Pending", status.getText().toString());
        assertEquals(ContextCompat.getColor(app(), R.color.colorPrimary), status.getCurrentTextColor());

        // Replies that arrive after their screen was left are dropped.
        MockResponse broken = new MockResponse().setBody("<html>").setHeadersDelay(1, TimeUnit.SECONDS);
        answer("order_details", broken);
        click(view(), R.id.cdmain);
        main.onBackPressed();
        late();
        // A valid but delayed list reply, and then an unparsable one, each arrive after the drawer
        // has already moved on to the food club.
        answer("order_list", new MockResponse().setBody(get("order_list.php?user_id=101")).setHeadersDelay(1, TimeUnit.SECONDS));
        drawer(main, R.id.myorders);
        drawer(main, R.id.foodclub);
        late();
        answer("order_list", broken);
        drawer(main, R.id.myorders);
        drawer(main, R.id.foodclub);
        late();
    }

    // ---- helpers --------------------------------------------------------------------------------

    private void start() throws Exception {
        registerDevice("9876543210");
        shell = Robolectric.buildActivity(MainActivityFirst.class).setup();
        main = shell.get();
        // The idle lets the requests made at start-up answer before a test taps anything.
        idle(200);
    }

    /** Lets a reply held back by a second arrive. */
    private static void late() throws InterruptedException {
        // 1500 ms outlasts the one-second header delays used above; the idle then runs the
        // callbacks they posted.
        Thread.sleep(1500);
        idle(100);
    }

    /** What LoginFragment stores for member 1001. */
    private static void loggedIn() {
        // Both keys are written as login would write them, so checkout goes straight to the
        // address or table screen.
        Singleton.getinstance().saveValue(app(), Singleton.Keys.MEMCODE.name(), "1001");
        Singleton.getinstance().saveValue(app(), Singleton.Keys.MEMBERLOGINKEY.name(), "1");
    }

    private View view() {
        // Reads the fragment shown at call time, so a view fetched before a screen change belongs
        // to the old screen.
        return screen(main).getView();
    }

    /** Drawer → food club → ordering mode tile → location: the location's menu. */
    private void menu(int modeTile, String location) {
        drawer(main, R.id.foodclub);
        click(view(), modeTile);
        // Same waits as the location picker test: the location name first, then at least one bound
        // product row.
        waitFor("locations", () -> screen(main) instanceof HomeDeliveryFragment && find(view(), location) != null);
        tapView(find(view(), location));
        waitFor("menu", () -> screen(main) instanceof HomeDeliveryDetailFragment && products().getChildCount() > 0);
    }

    private void add(String product) {
        click(row(product), R.id.addtocart);
        // The quantity controls replacing ADD is the sign that the add request came back.
        waitFor(product + " added", () -> row(product).findViewById(R.id.updateLayout).isShown());
    }

    private void openCart() {
        // The cart icon appears only once the cart has a line, so it is awaited before the click.
        waitFor("cart icon", () -> main.findViewById(R.id.cartlist).isShown());
        main.findViewById(R.id.cartlist).performClick();
        waitFor("cart", () -> screen(main) instanceof MyCartFragment && view().findViewById(R.id.cardView).isShown());
    }

    private View cartRow(int position) {
        // getChildAt indexes attached children, which match cart positions only while the list is
        // shown from its top.
        return ((RecyclerView) view().findViewById(R.id.recyclerViewNotificationList)).getChildAt(position);
    }

    private void confirmOrder(long orderId) {
        // After OK the app returns to MainFragment and hides the cart icon, since the placed order
        // empties the cart.
        waitFor("order dialog", () -> dialogShows("Order Id : #" + orderId));
        tapView(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK"));
        waitFor("home", () -> screen(main) instanceof MainFragment);
        waitFor("cart icon hidden", () -> !main.findViewById(R.id.cartlist).isShown());
    }

    private void assertStickyHeader() {
        // Exactly one decoration, the sticky header, must be on the product list.
        assertEquals(1, products().getItemDecorationCount());
        assertTrue(products().getItemDecorationAt(0) instanceof KmHeaderItemDecoration);
    }

    private void search(String query) {
        EditText box = view().findViewById(R.id.et_search);
        box.requestFocus();
        // The box a user types in has the focus; Robolectric's activity reports it only when told.
        shadowOf(main).setCurrentFocus(box);
        box.setText(query);
        // Sending the search action straight to the box runs its editor listener as a keyboard
        // submit would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle(100);
    }

    private void type(int id, String text) {
        ((EditText) view().findViewById(id)).setText(text);
    }

    private static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null-safe, so a wait can poll it before any dialog has opened.
        return dialog != null && dialog.isShowing() && shown(dialog.getWindow().getDecorView()).contains(text);
    }

    private RecyclerView products() {
        return view().findViewById(R.id.rv_products);
    }

    /** The menu row of a product, scrolled into view. */
    private View row(String product) {
        RecyclerView list = products();
        // Each position is scrolled to and idled so its holder is bound; positions still unbound
        // give null and are skipped.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle(25);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && product.equals(text(holder.itemView, R.id.tv_productname))) return holder.itemView;
        }
        // fail throws, so the return after it is never reached.
        fail("no row " + product + " in " + shown(list));
        return null;
    }

    private static String text(View root, int id) {
        View v = root.findViewById(id);
        // A missing or non-text view gives null, so a wait can compare it with equals on a literal
        // without throwing.
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }

    private static void tapView(View v) {
        assertNotNull(v);
        v.performClick();
        idle(100);
    }

    /** The visible view showing exactly this text, or its nearest clickable parent. */
    private static View find(View v, String text) {
        // Hidden subtrees are skipped whole, and text is matched after trimming.
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) {
            View c = v;
            while (!c.isClickable() && c.getParent() instanceof View) c = (View) c.getParent();
            // Climbing stops at the root; with no clickable ancestor the text view itself is
            // returned.
            return c.isClickable() ? c : v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

}
