/*
 * Drives the member area of MainActivityFirst under Robolectric. memberButton builds the shell
 * once per test, registers the device and taps the member button; profile logs in through that
 * button and waits for the profile with details and balance. From the profile, open taps a button
 * and waits for a given screen showing given text, statement and bill go on into the ledger and a
 * bill, and search sets a date range through DatePickerDialogs. Assertions read toasts, alert
 * messages, values saved through Singleton, the WebView's last loaded URL and list rows scrolled
 * into view one at a time. Several tests hold back or break a reply and then leave the screen or
 * destroy the activity, so a late callback runs with its screen gone.
 */
package com.fentalin.chandigarhclub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalin.chandigarhclub.Utils.Singleton;
import com.fentalin.chandigarhclub.view.activity.MainActivityFirst;
import com.fentalin.chandigarhclub.view.fragment.AccountDetailFragment;
import com.fentalin.chandigarhclub.view.fragment.AccountStatementFragment;
import com.fentalin.chandigarhclub.view.fragment.LadgerDetailFragment;
import com.fentalin.chandigarhclub.view.fragment.LadgerDetailFragment2;
import com.fentalin.chandigarhclub.view.fragment.LoginFragment;
import com.fentalin.chandigarhclub.view.fragment.LoginWithOtpFragment;
import com.fentalin.chandigarhclub.view.fragment.MemberProfileFragment;
import com.fentalin.chandigarhclub.view.fragment.PayNowFragment;
import com.fentalin.chandigarhclub.view.fragment.PayNowFragmentNew;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;

/** Member area: login, password, OTP, profile, account details, statement, bills and pay now. */
public class MemberTest extends ClubTestBase {

    /**
     * controller drives the lifecycle; shell is its activity and stays null until memberButton
     * first runs.
     */
    private ActivityController<MainActivityFirst> controller;
    private MainActivityFirst shell;

    /** Taps the main shell's member button and returns the screen it opens. */
    private View memberButton() throws Exception {
        // Built only on first use, so a second call in the same test reuses the shell and just
        // taps the button again.
        if (shell == null) {
            registerDevice("9876543210");
            controller = Robolectric.buildActivity(MainActivityFirst.class).setup();
            shell = controller.get();
            idle(300);
        }
        click(shell.getWindow().getDecorView(), R.id.memberLoginImage);
        idle(200);
        // Gives whatever screen the tap led to: the login form when logged out, the profile when
        // logged in.
        return screen(shell).getView();
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private View submitLogin(String code, String password) throws Exception {
        View form = memberButton();
        type(form, R.id.username_login, code);
        type(form, R.id.password_login, password);
        click(form, R.id.login_btn);
        return form;
    }

    /** Logs in through the login screen and waits for the profile with its details and balance. */
    private View profile(String code, String password) throws Exception {
        submitLogin(code, password);
        // Waits for text and not just the fragment, since the details and balance arrive after the
        // screen opens.
        waitFor("profile", () -> screen(shell) instanceof MemberProfileFragment
                && shown(screen(shell).getView()).matches(".*Member ID: " + code + " \\| Balance:.*"));
        return screen(shell).getView();
    }

    private View open(int button, Class<?> screenClass, String until) {
        click(screen(shell).getView(), button);
        // The screen class alone is not enough: the wait also needs the given text, which arrives
        // with the server data.
        waitFor(screenClass.getSimpleName(), () -> screenClass.isInstance(screen(shell))
                && shown(screen(shell).getView()).contains(until));
        return screen(shell).getView();
    }

    /** What each row of a list shows, scrolling it into view first. */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // findViewHolderForAdapterPosition is null for unbound rows, so each position is
            // scrolled to and idled first; a row still unbound would throw here.
            list.scrollToPosition(i);
            idle(50);
            rows.add(shown(list.findViewHolderForAdapterPosition(i).itemView));
        }
        return rows;
    }

    private static String alertText() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private View statement() throws Exception {
        profile("1001", "club1001");
        View view = open(R.id.account_statement, AccountStatementFragment.class, "SL0112");
        // title is a field of the shell activity; the statement sets it on open.
        assertEquals("Account Statement", shell.title.getText().toString());
        return view;
    }

    /** Picks a date in the DatePickerDialog that the field opens, and confirms it. */
    private static void pickDate(View field, int year, int month, int day) {
        field.performClick();
        idle(100);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        // The positive button applies the date as a user's confirm would. Months are zero-based,
        // as in DatePicker.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
    }

    private void search(View view, int[] from, int[] to) {
        // The shell's calendar button is tapped first so that the date-range fields can be used.
        shell.calender.performClick();
        idle(100);
        pickDate(view.findViewById(R.id.start_date), from[0], from[1], from[2]);
        pickDate(view.findViewById(R.id.end_date), to[0], to[1], to[2]);
        click(view, R.id.date_submit);
    }

    private View bill(String billNumber, Class<?> screenClass) throws Exception {
        RecyclerView list = statement().findViewById(R.id.recyclerViewLedgerList);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle(50);
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            // Rows are checked one by one until the bill number matches, and only the first match
            // is tapped. If none matches, the wait below times out.
            if (billNumber.equals(((TextView) row.findViewById(R.id.billnum)).getText().toString())) {
                row.findViewById(R.id.card_view).performClick();
                break;
            }
        }
        // Every bill screen shows the club name heading, so that text marks the detail as loaded.
        waitFor(billNumber, () -> screenClass.isInstance(screen(shell))
                && shown(screen(shell).getView()).contains("The Members' Club Ltd"));
        return screen(shell).getView();
    }

    @Test
    public void memberLogsInAndSeesProfileBalanceAndPromotion() throws Exception {
        String profile = shown(profile("1001", "club1001"));
        assertTrue(profile, profile.contains("Arjun Singh Sandhu | Category: Permanent Member | Member ID: 1001"
                + " | Balance:Dr. 6885.00"));
        assertEquals("1001", Singleton.getinstance().getValue(shell, Singleton.Keys.MEMCODE.name()));
        assertEquals("9876543210", Singleton.getinstance().getValue(shell, "mobnumber"));
        waitFor("promotion", () -> ShadowDialog.getLatestDialog().findViewById(R.id.err_msg) != null);
        assertTrue(shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Members' Night"));

        // Logged in, the member button goes straight to the profile.
        shell.onBackPressed();
        idle(200);
        // Only the member button is tapped again; being logged in takes it straight to the
        // profile.
        memberButton();
        assertTrue(screen(shell) instanceof MemberProfileFragment);
    }

    @Test
    public void theNextMemberAfterALogoutGetsTheirOwnProfile() throws Exception {
        profile("1001", "club1001");
        click(shell.getWindow().getDecorView(), R.id.logout);
        // Confirming logout must clear the stored member, so the next login shows member 1002's
        // profile and no data left from 1001.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(100);
        assertTrue(shown(profile("1002", "club1002")).contains("Meera  Kapoor"));
    }

    @Test
    public void creditBalanceShowsCrWithoutPromotionAndPaysNothing() throws Exception {
        View profile = profile("1002", "club1002");
        // Cr. marks a credit, so pay now sends amount=0 below rather than the balance.
        assertTrue(shown(profile).contains("Meera  Kapoor | Category: Associate Member | Member ID: 1002 | Balance:Cr. 130.00"));
        idle(300);
        // After 300 ms the latest dialog still has no err_msg, so no promotion was shown.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.err_msg));
        click(profile, R.id.pay_now);
        WebView web = screen(shell).getView().findViewById(R.id.webView);
        waitFor("payment page", () -> shadowOf(web).getLastLoadedUrl() != null);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://payments.example/ccavenue/pay.php?amount=0&billing_name=Meera%20Kapoor"));
    }

    @Test
    public void loginMistakesAreShown() throws Exception {
        View form = submitLogin("", "");
        // Fields are checked in order, the user name before the password, and each error is set on
        // its own field.
        assertEquals(shell.getString(R.string.err_user_name_empty),
                ((EditText) form.findViewById(R.id.username_login)).getError().toString());
        type(form, R.id.username_login, "1001");
        click(form, R.id.login_btn);
        assertEquals(shell.getString(R.string.err_password_empty),
                ((EditText) form.findViewById(R.id.password_login)).getError().toString());
        type(form, R.id.password_login, "wrong");
        click(form, R.id.login_btn);
        waitFor("refusal", () -> ShadowToast.getTextOfLatestToast() != null);
        // The wrong password shows the server's message, stays on the login screen and leaves the
        // login key empty.
        assertEquals("Invalid Password", ShadowToast.getTextOfLatestToast());
        assertTrue(screen(shell) instanceof LoginFragment);
        assertEquals("", Singleton.getinstance().getValue(shell, Singleton.Keys.MEMBERLOGINKEY.name()));
    }

    @Test
    public void forgottenPasswordIsRetrievedAndLogsIn() throws Exception {
        // Neither the password nor the retrieval goes in a request address or over plain http.
        String service = "http://203.0.113.10/CLUBSERVICE/Services/clubserviceusers.asmx/";
        // Each address is answered with 500, so the flow below passes only if retrieval and login
        // reach none of them.
        for (String plain : new String[]{"custpwd", service + "ReSendLoginPassword", service + "CheckLoginStatus"}) {
            answer(plain, new MockResponse().setResponseCode(500));
        }
        View form = memberButton();
        click(form, R.id.forgot_password_login);
        // Forgot password shows an explaining alert and hides the password row; the phone field is
        // used instead.
        assertEquals(shell.getString(R.string.retrieve_popup), alertText());
        assertEquals(View.GONE, form.findViewById(R.id.rlpassword).getVisibility());
        type(form, R.id.username_login, "1001");
        type(form, R.id.etphone, "9812345678");
        click(form, R.id.login_btn);
        waitFor("refusal", () -> ShadowToast.getTextOfLatestToast() != null);
        // A phone number that is not the member's registered one is refused with the server's
        // message.
        assertEquals("Mobile number does not match the member's registered number", ShadowToast.getTextOfLatestToast());

        type(form, R.id.etphone, "9876543210");
        click(form, R.id.login_btn);
        // The custom password dialog takes the place of the alert or progress dialog, so the wait
        // ends when the latest dialog is no longer an AlertDialog.
        waitFor("password", () -> !(ShadowDialog.getLatestDialog() instanceof AlertDialog));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("club1001", ((TextView) dialog.findViewById(R.id.text_password)).getText().toString());
        dialog.findViewById(R.id.btn_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) shell.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts the password on the clipboard and confirms with a toast.
        assertEquals("club1001", clipboard.getText().toString());
        assertEquals("Copied password to clipboard", ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.btn_login).performClick();
        idle(100);
        // Login from the dialog brings back the password field and the normal button label.
        assertTrue(form.findViewById(R.id.password_login).isShown());
        assertEquals("MEMBER LOGIN", ((TextView) form.findViewById(R.id.login_btn)).getText().toString());

        // The copied password, typed back in, must log in.
        type(form, R.id.password_login, clipboard.getText().toString());
        click(form, R.id.login_btn);
        waitFor("profile", () -> screen(shell) instanceof MemberProfileFragment);
    }

    @Test
    public void otpIsRequestedForTheMembersOwnMobile() throws Exception {
        memberButton();
        View form = open(R.id.loginviaotp, LoginWithOtpFragment.class, "Submit");
        assertEquals("Login via OTP", shell.title.getText().toString());
        type(form, R.id.etmemId, "1002");
        type(form, R.id.etmobileno, "9876543210");
        click(form, R.id.tvsubmit);
        waitFor("refusal", () -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        // For member 1002 this number is refused with an alert that holds the server's message,
        // not just a progress dialog.
        assertEquals("Mobile number does not match the member's registered number", alertText());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        type(form, R.id.etmobileno, "9812345678");
        click(form, R.id.tvsubmit);
        // The matching number ends with the progress dialog closed and no message alert after it.
        waitFor("OTP sent", () -> !ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog);

        // The member leaves the app before a failing server's last retry.
        answer("SendMemberOTP", new MockResponse().setBody("<html>").setHeadersDelay(100, TimeUnit.MILLISECONDS));
        click(form, R.id.tvsubmit);
        controller.pause().stop().destroy();
        // Ten seconds of idle let every retry and its callback run against the destroyed activity.
        idle(10000);
    }

    @Test
    public void profileOfflineBeforeAnyWasCached() throws Exception {
        // Member details fail with 500, so no profile is ever cached before going offline.
        answer("GetMemberDetails", new MockResponse().setResponseCode(500));
        submitLogin("1001", "club1001");
        waitFor("login", () -> "1".equals(Singleton.getinstance().getValue(shell, Singleton.Keys.MEMBERLOGINKEY.name())));
        idle(300);
        offline(true);
        View profile = memberButton();
        assertTrue(screen(shell) instanceof MemberProfileFragment);
        // Offline, the statement stays on the profile and shows err_message.
        click(profile, R.id.account_statement);
        assertTrue(screen(shell) instanceof MemberProfileFragment);
        assertTrue(shown(shell).contains(shell.getString(R.string.err_message)));
        // checkActivities(true) makes starting an activity fail when none resolves, so the query
        // button's mail intent meets no handler.
        shadowOf(shell.getApplication()).checkActivities(true);
        click(profile, R.id.queryBtn);
        assertTrue(shown(shell).contains("No mail app found"));
    }

    @Test
    public void accountDetailsShowTheProfile() throws Exception {
        profile("1001", "club1001");
        String details = shown(open(R.id.account_detail, AccountDetailFragment.class, "Arjun"));
        for (String text : new String[]{"14/08/1972", "Gurdev Singh Sandhu", "arjun.sandhu@mail.example", "Chandigarh",
                "9876543210", "House 12",
                "Phone | 0172-2740011", "Credit Limit | 50000", "State | Chandigarh"}) {
            assertTrue(details, details.contains(text));
        }
    }

    @Test
    public void statementListsTheLedgerAndSearchesByDate() throws Exception {
        View view = statement();
        // Five rows: the member header first, then the ledger entries.
        List<String> rows = rows(view.findViewById(R.id.recyclerViewLedgerList));
        assertEquals(5, rows.size());
        assertTrue(rows.get(0), rows.get(0).startsWith("Name | Arjun Singh Sandhu | Category | Permanent Member"
                + " | Member Id | 1001 | Balance | Dr. 6885.00"));
        assertEquals("Bill Date | 05 February 2025 | Credit | 3000.0 | Bill No. | RC0210 | Narration"
                + " | Payment received by cheque | Company | Club Office", rows.get(2));

        // Months are zero-based, so 1 is the second month; the range keeps only entries inside it.
        search(view, new int[]{2025, 1, 1}, new int[]{2025, 1, 28});
        waitFor("search", () -> view.findViewById(R.id.ledger_lay).getVisibility() == View.VISIBLE);
        rows = rows(view.findViewById(R.id.recyclerViewLedgerList));
        // The header plus one entry remains, and that entry is bill SL0187.
        assertEquals(2, rows.size());
        assertTrue(rows.get(1), rows.get(1).contains("SL0187"));
    }

    @Test
    public void statementSearchMistakes() throws Exception {
        View view = statement();
        search(view, new int[]{2025, 1, 1}, new int[]{2025, 0, 1});
        // An end date before the start date is refused with an alert, and no search runs.
        assertEquals("End Date is always greater than Start date", alertText());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        search(view, new int[]{2024, 0, 1}, new int[]{2024, 11, 31});
        RecyclerView list = view.findViewById(R.id.recyclerViewLedgerList);
        // A range with no entries still shows the ledger layout, but the adapter is left empty.
        waitFor("search", () -> view.findViewById(R.id.ledger_lay).getVisibility() == View.VISIBLE
                && list.getAdapter().getItemCount() == 0);

        // A start date picked too early can be moved later again, up to today.
        view.findViewById(R.id.start_date).performClick();
        // The start picker's max date must be within a minute of now, not held at the end date
        // picked before.
        long max = ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker().getMaxDate();
        assertTrue(max > System.currentTimeMillis() - 60000);
    }

    @Test
    public void statementRowsWithMissingFields() throws Exception {
        // The entries leave out BillDate, CrDr or Narration, and FL0046 has a date in another
        // format.
        answer("MembersLedger", new MockResponse().setBody("{\"Status\":true,\"ErrMsg\":\"\",\"LedDetails\":["
                + "{\"ActCode\":\"M1001\",\"BillNum\":\"SL0112\",\"Amount\":789},"
                + "{\"ActCode\":\"M1001\",\"BillNum\":\"RC0210\",\"BillDate\":\"05 February 2025\",\"CrDr\":\"Cr\","
                + "\"Narration\":\"Payment received by cheque\",\"Amount\":3000},"
                + "{\"ActCode\":\"M1001\",\"BillNum\":\"SL0113\",\"Amount\":100},"
                + "{\"ActCode\":\"M1001\",\"BillNum\":\"FL0046\",\"BillDate\":\"2025-02-05\",\"Amount\":100}]}"));
        RecyclerView list = statement().findViewById(R.id.recyclerViewLedgerList);
        // A holder that showed the cheque row shows none of it on a row without those fields.
        for (int row : new int[]{2, 0}) {
            String shown = shown(recycled(list, 1, row));
            // The rebound holder must show none of the cheque row's narration, credit label or
            // date.
            assertFalse(shown, shown.contains("cheque") || shown.contains("Credit") || shown.contains("February"));
        }
        // A bill without a readable date still opens.
        click(recycled(list, 1, 2), R.id.card_view);
        // Each bill opens its own detail screen even when its date could not be read.
        assertTrue(screen(shell) instanceof LadgerDetailFragment);
        click(recycled(list, 1, 3), R.id.card_view);
        assertTrue(screen(shell) instanceof LadgerDetailFragment2);
    }

    @Test
    public void saleBillOpensFromItsStatementRow() throws Exception {
        String bill = shown(bill("SL0112", LadgerDetailFragment.class));
        for (String text : new String[]{"Bill No - SL0112", "Bill Date - 08 January 2025", "Arjun Singh Sandhu",
                "Fresh Lime Soda | 2.0 | 90.00 | 180.0", "Veg Biryani", "4.0", "780.0", "19.50", "30.00", "789"}) {
            assertTrue(bill, bill.contains(text));
        }
        // With no cess on this bill, the cess total row is hidden.
        assertEquals(View.GONE, screen(shell).getView().findViewById(R.id.totalCessLayout).getVisibility());
        shell.onBackPressed();
        idle(200);
        // Back from a bill returns to the statement, not to the profile.
        assertTrue(screen(shell) instanceof AccountStatementFragment);
    }

    @Test
    public void voucherOpensFromItsStatementRow() throws Exception {
        String voucher = shown(bill("FL0045", LadgerDetailFragment2.class));
        for (String text : new String[]{"Bill No - FL0045", "Arjun Sandhu", "Monthly Subscription", "Sports Fee",
                "CGST @ 9%", "2124"}) {
            assertTrue(voucher, voucher.contains(text));
        }
    }

    @Test
    public void payNowLoadsThePaymentPageForTheBalance() throws Exception {
        profile("1001", "club1001");
        click(screen(shell).getView(), R.id.pay_now);
        assertEquals("Pay Now", shell.title.getText().toString());
        WebView web = screen(shell).getView().findViewById(R.id.webView);
        waitFor("payment page", () -> shadowOf(web).getLastLoadedUrl() != null);
        // The amount is the debit balance 6885.0. Spaces, commas and @ are percent-encoded, and
        // the empty zip is still sent as an empty parameter.
        assertEquals("https://payments.example/ccavenue/pay.php?amount=6885.0&billing_name=Arjun%20Sandhu"
                + "&billing_address=House%2012%2CSector%205&billing_city=Chandigarh&billing_state=Chandigarh&billing_zip="
                + "&billing_country=India&billing_tel=9876543210&billing_email=arjun.sandhu%40mail.example"
                + "&merchant_param1=SUB%20MERCHANT%20TEST&member_id=1001&member_name=Arjun%20Sandhu"
                + "&member_category=Permanent%20Member", shadowOf(web).getLastLoadedUrl());

        // The member leaves before the page has finished loading.
        WebViewClient client = shadowOf(web).getWebViewClient();
        shell.onBackPressed();
        shell.onBackPressed();
        idle(200);
        assertTrue(screen(shell) instanceof MemberProfileFragment);
        // The page finishing after both Backs runs its callback with the fragment gone; the test
        // passes if nothing throws.
        client.onPageFinished(web, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void payNowOfflineRetryOpensTheOlderScreen() throws Exception {
        View profile = profile("1001", "club1001");
        offline(true);
        click(profile, R.id.pay_now);
        View pay = screen(shell).getView();
        assertTrue(screen(shell) instanceof PayNowFragmentNew);
        // Offline, pay now shows the no-connection layout and hides the WebView.
        assertEquals(View.VISIBLE, pay.findViewById(R.id.noIntenetConnectedLayout).getVisibility());
        assertFalse(pay.findViewById(R.id.webView).isShown());
        click(pay, R.id.retryBtn);
        // Retry opens PayNowFragment in place of PayNowFragmentNew.
        assertTrue(screen(shell) instanceof PayNowFragment);
    }
}
