package com.fentalin.chandigarhclub;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalin.chandigarhclub.Utils.Singleton;
import com.fentalin.chandigarhclub.view.activity.MainActivityFirst;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import clubserver.ClubServer;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Starts the stand-in club server for each test and runs the app's main looper against it. */
@RunWith(RobolectricTestRunner.class)
public abstract class ClubTestBase {

    protected ClubServer server;

    @Before
    public void startServer() {
        server = ClubServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper (the network replies arrive on real threads) until the condition holds. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            idle(50);
        }
    }

    /** Advances the main looper's clock by ms, letting real threads deliver in between. */
    protected static void idle(long ms) {
        for (long t = 0; t < ms; t += 25) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** A reply of the stand-in's app API, as the app's own requests would get it. */
    protected static String get(String script) throws Exception {
        try (InputStream in = new URL("https://clubadmin.example/web/" + script).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * From now on the stand-in answers every request whose request line contains the fragment (such
     * as "history_club.php") with this reply instead, as a failing or slow server would.
     */
    protected void answer(String fragment, MockResponse reply) throws Exception {
        for (String name : new String[]{"httpsProxy", "httpProxy"}) {
            Field f = ClubServer.class.getDeclaredField(name);
            f.setAccessible(true);
            MockWebServer proxy = (MockWebServer) f.get(server);
            Dispatcher real = proxy.getDispatcher();
            proxy.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                    boolean hit = !"CONNECT".equals(request.getMethod()) && request.getRequestLine().contains(fragment);
                    return hit ? reply : real.dispatch(request);
                }

                @Override
                public MockResponse peek() {
                    return real.peek();
                }
            });
        }
    }

    /** What the phone sign-up leaves behind: the device registered with register.php and its user_id stored. */
    protected static String registerDevice(String phone) throws Exception {
        String body = get("register.php?device_type=1&phone_number=" + phone
                + "&device_id=token&android_id=test&member_code=&member_status=0&category=&emailid=&name=");
        Matcher m = Pattern.compile("\"user_id\"\\s*:\\s*\"?(\\w+)").matcher(body);
        if (!m.find()) fail("not registered: " + body);
        String userId = m.group(1);
        app().getSharedPreferences("notdel", Context.MODE_PRIVATE).edit().putString("user_id", userId)
                .putString("phn_reg", phone).putString("phn", phone).commit();
        Singleton.getinstance().saveValue(app(), Singleton.Keys.USER_ID.name(), userId);
        Singleton.getinstance().saveValue(app(), "PHONENUMBER", phone);
        return userId;
    }

    private NetworkInfo online;

    /** Takes the device off the network, or puts it back. */
    protected void offline(boolean off) {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (online == null) online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(off ? null : online);
    }

    /** Taps a drawer item. */
    protected static void drawer(MainActivityFirst activity, int item) {
        activity.navigation.getMenu().performIdentifierAction(item, 0);
        idle(200);
    }

    protected static Fragment screen(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container_main);
    }

    protected static void click(View root, int id) {
        View v = root.findViewById(id);
        if (v == null) fail("no view " + root.getResources().getResourceEntryName(id));
        v.performClick();
        idle(100);
    }

    /** A row bound for one position, then recycled for another. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected static View recycled(RecyclerView list, int first, int then) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(first));
        adapter.bindViewHolder(holder, first);
        adapter.bindViewHolder(holder, then);
        return holder.itemView;
    }

    /** The texts a user sees under a view. */
    protected static String shown(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return String.join(" | ", texts);
    }

    protected static String shown(Activity activity) {
        return shown(activity.getWindow().getDecorView());
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString().trim());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }
}
