package com.fentalin.chandigarhclub;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.fentalin.chandigarhclub.view.activity.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import clubserver.ClubServer;

/**
 * The start (not a test: run it with {@code mvn -q test -Dtest=StartApp}): Robolectric is the host.
 * Starts the stand-in server, launches SplashScreen as the launcher would, runs the main looper for
 * start.seconds (default 8), launches each activity the app starts, and prints what each shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        ClubServer server = ClubServer.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // The user allowed the SMS permission the splash screen asks for.
            shadowOf(app).grantPermissions(Manifest.permission.RECEIVE_SMS);
            Activity current = Robolectric.buildActivity(SplashScreen.class).setup().get();
            show(current);
            long end = System.currentTimeMillis() + Long.getLong("start.seconds", 8) * 1000;
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(10);
                Intent next = shadowOf(app).getNextStartedActivity();
                if (next != null) {
                    Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName())
                            .asSubclass(Activity.class);
                    current = Robolectric.buildActivity(cls, next).setup().get();
                    show(current);
                }
            }
            show(current);
        } finally {
            server.stop();
        }
    }

    private static void show(Activity activity) {
        TextView title = activity.findViewById(R.id.title);
        System.out.println("== " + activity.getClass().getSimpleName()
                + (title != null && title.getText().length() > 0 ? " — " + title.getText() : ""));
        System.out.println("   " + ClubTestBase.shown(activity));
    }
}
