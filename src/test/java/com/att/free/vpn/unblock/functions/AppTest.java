package com.att.free.vpn.unblock.functions;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.TextView;

import c.a.f.c.i.f_2;
import c.a.i.k6;
import c.a.l.m.b_2;
import c.a.l.m.c_2;
import c.a.l.p.o;

import com.app.core.data.common.utils.Config;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Shared by the tests: each starts signed out and disconnected, on the connect view, with no server
 * picked, as after a fresh launch.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Drops both answers, for calls whose effect is checked later through state rather than
     * through the callback.
     */
    static final c_2 IGNORE = new c_2() {
        @Override
        public void a() {
        }

        @Override
        public void a(o error) {
        }
    };

    @Before
    public void freshLaunch() {
        k6.a().a().a("test", IGNORE);
        k6.a().b().a(IGNORE);
        Config.currentScreen = Config.Screen.CONNECT_SERVER;
        // Empty means no server picked.
        MainActivity.currentServer = "";
    }

    /**
     * Runs what is due, such as ButterKnife's re-enabling of clicks, which is shared by all tests.
     */
    @After
    public void finishPendingWork() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void signIn() {
        // The result is ignored. This relies on the backend answering at once on this thread, so
        // the user is signed in when signIn returns.
        k6.a().b().a(c.a.f.c.d.a_2.c(), new b_2<f_2>() {
            @Override
            public void a(f_2 result) {
            }

            @Override
            public void a(o error) {
            }
        });
    }

    static MainActivity startMain() {
        // setup() runs create, start, resume and makes the activity visible.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static void idle(int seconds) {
        // Advances the paused main looper's clock and runs every task that falls due within those
        // seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static Intent nextStarted(Activity activity) {
        // Each call removes the intent it returns, so a second call gives the next one, or null
        // when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Lets some app answer the intent, as a browser or the store would on a device.
     */
    static void resolvable(Intent intent) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "browser";
        info.activityInfo.name = "Browser";
        // Without this, resolveActivity gives null under Robolectric, and rateApp starts nothing.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, info);
    }
}
