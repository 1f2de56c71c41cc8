/*
 * Checks screens that sit outside the current navigation under Robolectric, each reached through
 * its own entry point. open calls registerDevice, builds MainActivityFirst through setup and then
 * swaps the given fragment into container_main, and the score-card and fragment checks start from
 * it. The other tests build Pdfview and ActivityPhoneAuth directly and drive them with clicks,
 * typed text and main-looper time. They read what those screens load or start from Robolectric
 * shadows.
 */
package com.fentalin.chandigarhclub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fentalin.chandigarhclub.Utils.Singleton;
import com.fentalin.chandigarhclub.adapter.NotiImageAdapter;
import com.fentalin.chandigarhclub.adapter.TabAdapter;
import com.fentalin.chandigarhclub.view.activity.ActivityPhoneAuth;
import com.fentalin.chandigarhclub.view.activity.MainActivityFirst;
import com.fentalin.chandigarhclub.view.activity.Pdfview;
import com.fentalin.chandigarhclub.view.fragment.AffilationsFragmentOld;
import com.fentalin.chandigarhclub.view.fragment.ServicesFragment;
import com.fentalin.chandigarhclub.view.fragment.SwimmingPoolsFragment;
import com.fentalin.chandigarhclub.view.fragment.TabMainFragment;
import com.google.firebase.auth.PhoneAuthProvider;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;

/** Screens of other versions that nothing starts: each opens when started. */
public class OlderVersionsTest extends ClubTestBase {

    /**
     * commitNow carries out the replacement at once, so the fragment's view already exists when
     * open returns. No back-stack entry is added.
     */
    private MainActivityFirst open(Fragment fragment) throws Exception {
        registerDevice("9876543210");
        MainActivityFirst activity = Robolectric.buildActivity(MainActivityFirst.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.container_main, fragment).commitNow();
        return activity;
    }

    @Test
    public void scoreCardTabsEachLoadTheirOwnList() throws Exception {
        MainActivityFirst activity = open(new TabMainFragment());
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // The three arrays line up by tab index: keys[i] is the Singleton key that tab's list is
        // stored under and counts[i] is the number of rows it must show. For example, tab 2 waits
        // for DRESSCODE and expects one row.
        String[] keys = {Singleton.Keys.SCORECARDDATA.name(), Singleton.Keys.CLUBRULE.name(), Singleton.Keys.DRESSCODE.name()};
        int[] counts = {2, 2, 1};
        for (int tab = 0; tab < 3; tab++) {
            pager.setCurrentItem(tab);
            String key = keys[tab];
            // A non-empty stored value shows that the tab's load has come back. The idle that
            // follows lets the list bind before its item count is read.
            waitFor("tab " + tab, () -> !Singleton.getinstance().getValue(activity, key).isEmpty());
            idle(200);
            // The fragment is fetched from the adapter by position, so its view must already have
            // been created for the tab that was just selected, or getView gives null here.
            RecyclerView list = ((TabAdapter) pager.getAdapter()).getItem(tab).getView()
                    .findViewById(R.id.recycler_view_scorecard);
            assertEquals(counts[tab], list.getAdapter().getItemCount());
        }
    }

    @Test
    public void olderActivitiesAndFragmentsOpen() throws Exception {
        ActivityController<Pdfview> pdf = Robolectric.buildActivity(Pdfview.class,
                new Intent(app(), Pdfview.class).putExtra("url", "https://clubadmin.example/rules.pdf")).setup();
        // The WebView is taken as the first child of the content root. The expected address shows
        // that the url extra is appended unencoded after a fixed viewer prefix.
        WebView web = (WebView) ((ViewGroup) pdf.get().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://docs.google.com/gview?embedded=true&url=https://clubadmin.example/rules.pdf",
                shadowOf(web).getLastLoadedUrl());

        assertNotNull(Robolectric.buildActivity(ActivityPhoneAuth.class).setup().get().findViewById(R.id.input_Phone));

        MainActivityFirst activity = open(new ServicesFragment());
        assertNotNull(screen(activity).getView());
        // Both fragments go into the same container in turn, each replacing the one before.
        for (Fragment f : new Fragment[]{new SwimmingPoolsFragment(), new AffilationsFragmentOld()}) {
            activity.getSupportFragmentManager().beginTransaction().replace(R.id.container_main, f).commitNow();
            assertNotNull(f.getView());
        }
        // NotiImageAdapter hides an entry that is only quotes, as it does an empty one
        NotiImageAdapter images = new NotiImageAdapter(activity, Arrays.asList("\"\"", "https://clubadmin.example/images/holi_1.jpg"), null);
        for (int i = 0; i < 2; i++) {
            // The FrameLayout serves only as a parent for inflation. Position 0 holds the
            // quote-only entry and must be GONE, and position 1 holds a real image URL and must be
            // VISIBLE.
            NotiImageAdapter.ViewHolder row = images.onCreateViewHolder(new FrameLayout(activity), 0);
            images.onBindViewHolder(row, i);
            assertEquals(i == 0 ? View.GONE : View.VISIBLE, row.itemView.getVisibility());
        }
    }

    @Test
    public void olderPhoneSignUpWaitsForTheCodeAndSignsInOnce() {
        ActivityPhoneAuth auth = Robolectric.buildActivity(ActivityPhoneAuth.class).setup().get();
        EditText phone = auth.findViewById(R.id.input_Phone);
        // Two digits is too short, so submit only sets an error on the phone field.
        phone.setText("12");
        click(auth.findViewById(android.R.id.content), R.id.btn_submit);
        assertNotNull(phone.getError());

        phone.setText("+919876543210");
        click(auth.findViewById(android.R.id.content), R.id.btn_submit);
        View resend = auth.findViewById(R.id.btn_resend);
        // The loop runs once for the first send and once after a resend. Each time, resend is
        // disabled soon after the send and enabled again after 60 seconds of looper time, so a
        // resend restarts the countdown.
        for (int send = 0; send < 2; send++) {
            idle(200);
            assertFalse(resend.isEnabled());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
            assertTrue(resend.isEnabled());
            if (send == 0) resend.performClick();
        }
        ((EditText) auth.findViewById(R.id.edit_otp)).setText(PhoneAuthProvider.getLastCodeSentTo("+919876543210"));
        waitFor("the shell", auth::isFinishing);
        idle(500);
        // Exactly one shell start is queued: the first read gives MainActivityFirst and the next
        // gives null, so the two sends still lead to a single sign-in.
        assertEquals(MainActivityFirst.class.getName(), shadowOf(auth).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(auth).getNextStartedActivity());
    }
}
