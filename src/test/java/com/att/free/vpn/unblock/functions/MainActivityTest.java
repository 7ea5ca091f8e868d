/*
 * Drives MainActivity under Robolectric by clicking its views and calling its handlers, then
 * checks the resulting screen text, toasts, started intents, shared preferences and Config state.
 * Each test begins from AppTest's fresh launch. VPN and backend calls go through k6, which answers
 * them at once on the test thread, so most checks can follow a click directly. k6.failNext makes
 * the next such call fail. idle advances the main looper's clock so that delayed work runs.
 */
package com.att.free.vpn.unblock.functions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import c.a.i.k6;
import c.a.l.p.o;
import c.a.l.p.p;
import c.a.l.p.r;
import c.a.l.v.j;

import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.sdk.exceptions.PartnerApiException;
import com.app.core.data.common.utils.Config;
import com.app.core.data.common.utils.Converter;
import com.att.free.vpn.unblock.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppTest {
    /**
     * This is the store page URL in the form Config.rateApp builds from the package name. The
     * rate, share and exit-rating tests all compare against it.
     */
    static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.att.free.vpn.unblock";

    @Test
    public void connectButtonConnectsThenDisconnects() {
        signIn();
        MainActivity main = startMain();

        // The connect answers synchronously, so the label is already Connected. The "YES"
        // preference is the same flag that a later test sets to make a new MainActivity connect on
        // its own.
        main.findViewById(R.id.connect_btn).performClick();
        assertEquals("Connected", text(main, R.id.connection_state));
        assertEquals("YES", main.getSharedPreferences("isconnect_first_time", 0).getString("first_time_chal_gaya", ""));

        // Lets the posted re-enabling of clicks run, so the second click is not dropped.
        idle(1);
        main.findViewById(R.id.connect_btn).performClick();
        assertEquals("Disconnected", text(main, R.id.connection_state));
    }

    @Test
    public void connectWhenSignedOutAsksToLogIn() {
        // There is no signIn here, so u6 answers the start with its "Not signed in" error. The
        // test expects a login toast and an unchanged label.
        MainActivity main = startMain();
        main.findViewById(R.id.connect_btn).performClick();
        assertEquals("Login please", ShadowToast.getTextOfLatestToast());
        assertEquals("Disconnected", text(main, R.id.connection_state));
    }

    @Test
    public void vpnStateChangesRefreshTheScreenWhileResumed() {
        signIn();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();

        // Starts a session through the SDK rather than the button. This checks that the activity's
        // state listener alone updates the label.
        k6.a().a().a(new SessionConfig.b_2().a(), IGNORE);
        assertEquals("Connected", text(main, R.id.connection_state));

        // After pause, the stop call sets the VPN state to IDLE, yet the label must stay
        // Connected. The activity therefore has to stop listening while paused.
        controller.pause();
        k6.a().a().a("test", IGNORE);
        assertEquals("Connected", text(main, R.id.connection_state));
    }

    @Test
    public void pollingWhileConnectedRequestsUsageEveryTenSeconds() {
        signIn();
        MainActivity main = startMain();
        main.findViewById(R.id.connect_btn).performClick();
        idle(1);

        // The next SDK call is the usage request made by the ten-second poll. It fails with a
        // network error, and the matching toast proves that the poll ran.
        k6.failNext(new c.a.l.p.i("offline"));
        idle(10);
        assertEquals("Check internet connection", ShadowToast.getTextOfLatestToast());
        // megabyteCount truncates. 3 * 1048576 - 1 = 3145727 bytes is just under three megabytes,
        // so the result is 2, not 3.
        assertEquals(2, Converter.megabyteCount(3 * 1024 * 1024 - 1));
    }

    @Test
    public void pickedServerIsUsedByTheNextConnect() {
        signIn();
        MainActivity main = startMain();
        // Opening the list hides the connect view and shows the bottom sheet after a short delay.
        // The list holds the four codes read from countries.txt.
        main.findViewById(R.id.optimal_server_btn).performClick();
        idle(1);
        assertEquals(View.GONE, main.findViewById(R.id.uper).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.bottom_sheet).getVisibility());
        RecyclerView list = main.findViewById(R.id.regions_recycler_view);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("Germany", ((TextView) list.getChildAt(1)).getText().toString());

        // Tapping a row picks its country, toasts, and sets Config.currentScreen back to the
        // connect view.
        list.getChildAt(1).performClick();
        assertEquals("Country Selected", ShadowToast.getTextOfLatestToast());
        assertEquals(Config.Screen.CONNECT_SERVER, Config.currentScreen);

        // A new MainActivity reads the same static currentServer. Its next connect therefore
        // starts in the picked country and shows that country's name.
        MainActivity next = startMain();
        next.findViewById(R.id.connect_btn).performClick();
        assertEquals("Germany", text(next, R.id.country_server));
    }

    @Test
    public void pickingAServerWhileConnectedDisconnects() {
        signIn();
        MainActivity main = startMain();
        main.findViewById(R.id.connect_btn).performClick();
        // img_one opens the server list from the connect view, as
        // backOnServerListReturnsToConnectView also relies on.
        main.findViewById(R.id.img_one).performClick();
        idle(1);
        ((RecyclerView) main.findViewById(R.id.regions_recycler_view)).getChildAt(2).performClick();
        // Picking row 2 while connected stores that row's code and leaves the VPN disconnected
        // rather than reconnecting.
        assertEquals("gb", MainActivity.currentServer);
        assertEquals("Disconnected", text(main, R.id.connection_state));
    }

    @Test
    public void currentServerShowsTheSessionsCountryAndFlag() {
        signIn();
        MainActivity main = startMain();
        // No server is picked, since freshLaunch empties currentServer. The shown country is the
        // one the session started with, and u6 uses the first code of countries.txt for an empty
        // location. Both flag views are expected to come from the us drawable.
        main.findViewById(R.id.connect_btn).performClick();
        assertEquals("United States", text(main, R.id.country_server));
        assertEquals(R.drawable.us, shadowOf(((ImageView) main.findViewById(R.id.img)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.us, shadowOf(((ImageView) main.findViewById(R.id.img_one)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void otherVpnErrorSignsOutCountsToFourAndRestartsSplash() {
        signIn();
        MainActivity main = startMain();
        // A plain o error takes the generic path: it signs out, toasts, and restarts Splash with
        // the "STRING_I_NEED" extra set to "yes".
        k6.failNext(new o("Tunnel failed"));
        main.findViewById(R.id.connect_btn).performClick();
        assertFalse(k6.a().b().b());
        assertEquals("Please restart your application", ShadowToast.getTextOfLatestToast());
        Intent splash = nextStarted(main);
        assertEquals(Splash.class.getName(), splash.getComponent().getClassName());
        assertEquals("yes", splash.getStringExtra("STRING_I_NEED"));

        // The stored count is 1 after the failed connect and rises by one on each handleError.
        // After 4, the next error stores 0, so the reads go 1, 2, 3, 4, 0, 1.
        for (int count : new int[]{1, 2, 3, 4, 0, 1}) {
            assertEquals(count, main.getSharedPreferences("Error in VPN Service", 0).getInt("Error_in_VPN_Service", -1));
            main.handleError(new o("Tunnel failed"));
        }
    }

    @Test
    public void eachErrorKindHasItsMessage() {
        MainActivity main = startMain();
        // Each pair is an error and the toast handleError is expected to show for it. The j codes
        // 181 and 191 have their own messages, and any other code, 1 here, gets the transport
        // message.
        Object[][] cases = {
                {new c.a.l.p.i("offline"), "Check internet connection"},
                {new r("revoked"), "User revoked vpn permissions"},
                {new p("canceled"), "User canceled to grant vpn permissions"},
                {new j(181), "Connection with vpn server was lost"},
                {new j(191), "Client traffic exceeded"},
                {new j(1), "Error in VPN transport"},
                {new PartnerApiException("NOT_AUTHORIZED"), "User unauthorized"},
                {new PartnerApiException("TRAFFIC_EXCEED"), "Server unavailable"},
                {new PartnerApiException("OTHER"), "Other error. Check PartnerApiException constants"},
        };
        // The latest toast is read after each call, so every case must raise a new toast.
        // Otherwise the previous message would be compared.
        for (Object[] c : cases) {
            main.handleError((Throwable) c[0]);
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void drawerItemsStartTheirIntentsAndCloseTheDrawer() {
        MainActivity main = startMain();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        Menu menu = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
        // Opened without animation, so the drawer is fully open before the item is chosen.
        drawer.openDrawer(GravityCompat.START, false);
        main.onNavigationItemSelected(menu.findItem(R.id.privacy));
        assertEquals(Privacypolicy.class.getName(), nextStarted(main).getComponent().getClassName());
        // One second lets the posted closing work and the slide run.
        idle(1);
        drawer.computeScroll(); // the slide's last step, which drawing would run on a device
        assertFalse(drawer.isDrawerVisible(GravityCompat.START));
        // Building the started Privacypolicy checks that it sets up without throwing.
        Robolectric.buildActivity(Privacypolicy.class).setup();

        Intent rate = new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE));
        Intent more = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain");
        // Robolectric's package manager knows no browser or store app, so each intent is
        // registered as resolvable. Without this, code that checks resolveActivity first, as
        // Config.rateApp does, would start nothing.
        for (Intent intent : new Intent[]{rate, more, share}) {
            resolvable(intent);
        }
        main.onNavigationItemSelected(menu.findItem(R.id.rate));
        assertEquals(STORE_PAGE, nextStarted(main).getDataString());
        main.onNavigationItemSelected(menu.findItem(R.id.more_apps));
        assertEquals(more.getData(), nextStarted(main).getData());
        main.onNavigationItemSelected(menu.findItem(R.id.share));
        // Share is wrapped in a chooser. The store URL is the EXTRA_TEXT of the wrapped
        // ACTION_SEND intent.
        Intent chooser = nextStarted(main);
        assertEquals(STORE_PAGE, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backOnConnectViewAsksBeforeExiting() {
        MainActivity main = startMain();
        // On the connect view, back shows an exit dialog instead of finishing. Its No button
        // dismisses the dialog and keeps the activity.
        main.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.btnNo).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btnYes).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void exitRatingAboveThreeOpensStoreAndThreeOrLessFinishes() {
        resolvable(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE)));
        MainActivity main = startMain();
        main.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((RatingBar) dialog.findViewById(R.id.rating)).setRating(4);
        assertFalse(dialog.isShowing());
        assertEquals(STORE_PAGE, nextStarted(main).getDataString());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        ((RatingBar) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.rating)).setRating(3);
        assertEquals("Thanks For rating", ShadowToast.getTextOfLatestToast());
        assertTrue(main.isFinishing());
    }

    @Test
    public void backOnServerListReturnsToConnectView() {
        MainActivity main = startMain();
        // On the server list, back switches Config to the connect view, starts a new MainActivity
        // and finishes this one.
        main.findViewById(R.id.img_one).performClick();
        assertEquals(Config.Screen.SELECT_SERVER, Config.currentScreen);
        main.onBackPressed();
        assertEquals(Config.Screen.CONNECT_SERVER, Config.currentScreen);
        assertEquals(MainActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void mainActivityCreatedAfterAConnectConnectsByItselfUnlessStillConnected() {
        signIn();
        // This stored flag is the one a connect writes. With it set, a fresh signed-in
        // MainActivity is expected to connect by itself within one second.
        RuntimeEnvironment.getApplication().getSharedPreferences("isconnect_first_time", 0).edit().putString("first_time_chal_gaya", "YES").apply();
        MainActivity main = startMain();
        idle(1);
        assertEquals("Connected", text(main, R.id.connection_state));

        // Recreated right after a connect, as on rotation, it keeps the connection.
        main.findViewById(R.id.connect_btn).performClick();
        // The click above disconnects the automatic connection, and the next click connects again.
        // Each idle lets clicks be re-enabled before the next one.
        idle(1);
        main.findViewById(R.id.connect_btn).performClick();
        idle(1);
        assertEquals("Connected", text(startMain(), R.id.connection_state));
    }

    @Test
    public void queuedAdsFillMainAndServerListAndAnInterstitialPrecedesLeavingTheList() {
        // The queued native ad answers the next ad load, so the main view shows its headline.
        AdLoader.queue(new UnifiedNativeAd("Main ad", null, null, null, null, null, null, null));
        MainActivity main = startMain();
        assertEquals("Main ad", text(main, R.id.ad_headline));

        // Set before the activity is created, so the new MainActivity opens straight on the server
        // list with its own ad.
        Config.currentScreen = Config.Screen.SELECT_SERVER;
        AdLoader.queue(new UnifiedNativeAd("Countries ad", null, null, null, null, null, null, null));
        // Queues an interstitial so that leaving the list shows it first.
        InterstitialAd.queue();
        MainActivity list = startMain();
        assertEquals(View.VISIBLE, list.findViewById(R.id.bottom_sheet).getVisibility());
        assertEquals("Countries ad", text(list, R.id.ad_headline));

        list.onBackPressed();
        // Back alone starts nothing. MainActivity follows only after the looper runs the pending
        // work that idle(0) releases.
        assertNull(nextStarted(list));
        idle(0);
        assertEquals(MainActivity.class.getName(), nextStarted(list).getComponent().getClassName());
    }
}
