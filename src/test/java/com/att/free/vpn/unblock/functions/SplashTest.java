/*
 * Runs the splash activity under Robolectric and checks its behaviour. It signs in through the SDK
 * and opens MainActivity eight seconds later. A sign-in error instead shows the message and a
 * retry button. A new VPN error count is remembered, and a queued native ad fills the ad
 * container. Timings are checked by advancing the main looper with idle from AppTest.
 */
package com.att.free.vpn.unblock.functions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import c.a.i.k6;
import c.a.l.p.o;

import com.app.core.data.common.utils.Config;
import com.att.free.vpn.unblock.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class SplashTest extends AppTest {

    /**
     * The start: the launcher activity from the manifest signs in and opens MainActivity after 8 s.
     */
    @Test
    public void launcherSignsInAndOpensMainActivityAfterEightSeconds() throws Exception {
        // Cleared so that the assertion below proves the splash itself sets the connect view.
        Config.currentScreen = null;
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The activity is found through the manifest's launch intent rather than named. This also
        // checks which activity the app launches into.
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        assertTrue(k6.a().b().b());
        assertEquals(Config.Screen.CONNECT_SERVER, Config.currentScreen);

        // At seven seconds nothing has started. The eighth second opens MainActivity and finishes
        // the splash.
        idle(7);
        assertNull(nextStarted(splash));
        idle(1);
        Intent next = nextStarted(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals("Disconnected", text(main, R.id.connection_state));
    }

    @Test
    public void signInErrorShowsRetryWhichSignsInAgain() {
        // The sign-in fails, so its message shows both on screen and in a toast. Retry is visible
        // and progress is hidden, and no timer starts, which idle(8) confirms.
        k6.failNext(new o("No backend"));
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();

        assertEquals("No backend", text(splash, R.id.tv));
        assertEquals("No backend", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.btnTry).getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.progress).getVisibility());
        idle(8);
        assertNull(nextStarted(splash));

        // Retry signs in again, hides itself and starts the same eight-second wait.
        splash.findViewById(R.id.btnTry).performClick();
        assertTrue(k6.a().b().b());
        assertEquals(View.GONE, splash.findViewById(R.id.btnTry).getVisibility());
        idle(8);
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void newErrorCodeSignsInAgainAndIsRemembered() {
        signIn();
        Application app = RuntimeEnvironment.getApplication();
        // A count of 2 differs from the saved last status, which reads as 0 when absent. The
        // splash therefore acts on it and stores 2 under "Last_status_uiop".
        app.getSharedPreferences("Error in VPN Service", 0).edit().putInt("Error_in_VPN_Service", 2).apply();

        Robolectric.buildActivity(Splash.class).setup();

        assertEquals(2, app.getSharedPreferences("Last_status_uiop", 0).getInt("Error_in_VPN_Service", 0));
    }

    @Test
    public void queuedNativeAdFillsTheSplashHidingWhatItLacks() {
        // With no ad queued, the native container stays empty.
        Splash plain = Robolectric.buildActivity(Splash.class).setup().get();
        assertEquals(0, ((ViewGroup) plain.findViewById(R.id.adViewNative)).getChildCount());

        // Fields given as null, the body and the price among them, are expected hidden. Fields
        // that are set, such as the store, are shown.
        AdLoader.queue(new UnifiedNativeAd("Headline", null, "Install", null, null, 4.0, "Store", "Advertiser"));
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        assertEquals(1, ((ViewGroup) splash.findViewById(R.id.adViewNative)).getChildCount());
        assertEquals("Headline", text(splash, R.id.ad_headline));
        assertEquals("Install", text(splash, R.id.ad_call_to_action));
        assertEquals(View.GONE, splash.findViewById(R.id.ad_body).getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.ad_price).getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.ad_store).getVisibility());
    }
}
