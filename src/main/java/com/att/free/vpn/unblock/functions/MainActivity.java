/*
 * Drives the main VPN screen: it starts and ends sessions through calls on k6, shows the
 * connection state and chosen server, lists regions, and places native, banner and interstitial
 * ads. State reaches the screen by three paths that all end in refreshConnectionState: the
 * listeners registered in onResume and removed in onPause, a ten-second poll on the main looper
 * that starts once a connection is seen, and direct calls after connect, reconnect and errors.
 * Which half of the layout is visible is kept in the static Config.currentScreen, and the picked
 * server in the static currentServer. Both therefore survive the recreate() and new-instance
 * restarts this class uses to switch screens.
 */
package com.att.free.vpn.unblock.functions;

import androidx.appcompat.app.AppCompatActivity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import c.a.i.k6;
import c.a.i.u6;
import c.a.l.m.f_2;
import c.a.l.m.i;
import c.a.l.p.p;
import c.a.l.p.r;
import c.a.l.p.s;
import c.a.l.y.t2;

import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.sdk.exceptions.PartnerApiException;
import com.app.core.data.common.utils.Config;
import com.app.core.data.common.utils.Converter;
import com.att.free.vpn.unblock.R;
import com.att.free.vpn.unblock.adapter.RegionListAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.material.navigation.NavigationView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class MainActivity extends AppCompatActivity implements f_2, i, RegionListAdapter.OnRegionSelectedListener, NavigationView.OnNavigationItemSelectedListener {
    public static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Holds the picked region's a() value. onRegionSelected writes it and connect() passes it to
     * the session builder's d(). ConnectedServerNameCallback and ServerInfoCallback return it as
     * their fallback name. Being static, it outlives recreate() and the restarts in onBackPressed,
     * but not the process.
     */
    public static String currentServer = "";
    private LinearLayout bottomSheet;
    private FrameLayout nativeAdContainer;
    private AlertDialog loadingDialog;
    private InterstitialAd interstitialAd;
    public ProgressBar connectionProgressBar;
    public LinearLayout linearLayout;
    private FrameLayout adViewNativeContainer;
    public ImageView connectButton;
    public TextView connectionStateTextView;
    private NavigationView navigationView;
    public View view_one, view_two, view_three;
    private ProgressBar regionsProgressBar;
    private RecyclerView regionsRecyclerView;
    private LinearLayout upperLayout;
    private LinearLayout bottomSheetLoader;
    private AlertDialog exitDialog;
    private AdView bannerAd;
    public TextView currServerBtn;

    private RegionListAdapter regionListAdapter;
    public ImageView heading;

    /**
     * Bound to the main looper, so statusPoller always runs on the main thread, whichever thread
     * called startStatusPolling.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Each run refreshes state and usage, then reposts itself 10000 ms (10 s) later. The loop
     * continues until stopStatusPolling removes the pending post, and because both run on the main
     * thread a removal cannot race a run in progress.
     */
    private final Runnable statusPoller = new Runnable() {
        @Override
        public void run() {
            refreshConnectionState();
            requestUsage();
            handler.postDelayed(statusPoller, 10000);
        }
    };
    public TextView selectedServerTextView;

    private View exitDialogView;
    private View theExitDialogView;
    /**
     * The one native ad currently held, from whichever of the two loaders delivered last. Each
     * loader calls a() on the ad it replaces, and onDestroy calls a() on the last one.
     */
    private UnifiedNativeAd nativeAd;

    /*
     *Loader shows that phone is connecting*/
    public void showConnecting() {
        // Swaps the state text for the spinner, and hideConnecting swaps them back; any exception
        // is printed and the method returns normally.
        try {
            connectionProgressBar.setVisibility(View.VISIBLE);
            connectionStateTextView.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the spinner over the region area and makes the list INVISIBLE rather than GONE, so the
     * list keeps its space. showRegionsRecycler undoes this whether loading succeeds or fails.
     */
    private void showRegionsLoading() {
        try {
            bottomSheetLoader.setVisibility(View.VISIBLE);
            regionsProgressBar.setVisibility(View.VISIBLE);
            regionsRecyclerView.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removing first keeps a single poll chain alive; calling start twice without it would post
     * statusPoller twice and double the refresh rate. The first run happens at once, not after 10
     * s.
     */
    public void startStatusPolling() {
        stopStatusPolling();
        handler.post(statusPoller);
    }

    /**
     * Cancels the pending poll and then does one last refresh, so the screen matches the state at
     * the moment polling stops, as after reconnect() or in onPause.
     */
    public void stopStatusPolling() {
        handler.removeCallbacks(statusPoller);
        refreshConnectionState();
    }

    /*
     * Load splash native ad*/
    private void loadSplashNativeAd() {
        // Everything, including the loaded callback below, sits in try blocks, so a failure while
        // building or rendering the ad is printed and leaves the screen without this ad.
        try {
            //Initialize the Google Mobile Ads SDK
            MobileAds.a(this, getString(R.string.admob_ad_app_id));
            // Uses the splash native unit and renders into splash_native_ad. loadCountriesNativeAd
            // follows the same steps with its own unit and layout. Both write the shared nativeAd
            // and nativeAdContainer fields, so whichever ad loads last is the one placed in
            // adViewNativeContainer.
            AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.admob_ad_native_splash_id));
            //OnUnifiedNativeAdLoadedListener implementation.
            builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                    // The ad being replaced gets a() called on it, the same call onDestroy makes,
                    // before the field points at the new ad.
                    if (MainActivity.this.nativeAd != null) {
                        MainActivity.this.nativeAd.a();
                    }
                    try {
                        MainActivity.this.nativeAd = unifiedNativeAd;
                        @SuppressLint("InflateParams") View inflatedLayout = LayoutInflater.from(MainActivity.this).inflate(R.layout.splash_native_ad, null);
                        MainActivity.this.nativeAdContainer = inflatedLayout.findViewById(R.id.viewAdsNative);
                        UnifiedNativeAdView adView = inflatedLayout.findViewById(R.id.ad_view);
                        // Populate the Native Ad View
                        populateNativeAd(MainActivity.this.nativeAd, adView);
                        // Clearing first keeps exactly one ad layout inside adViewNativeContainer
                        // when ads load more than once.
                        MainActivity.this.adViewNativeContainer.removeAllViews();
                        MainActivity.this.adViewNativeContainer.addView(MainActivity.this.nativeAdContainer);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            });
            VideoOptions.Builder videoOptions = new VideoOptions.Builder().a(true);
            NativeAdOptions.Builder aoBuilder = new NativeAdOptions.Builder().setVideoOptions(videoOptions.build());
            builder.withNativeAdOptions(aoBuilder.build());
            builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // Hide the ad container when loading fails.
                    super.onAdFailedToLoad(errorCode);
                    // nativeAdContainer is assigned only in the loaded callback. A failure before
                    // any ad has loaded finds it null and changes nothing, while a later failure
                    // hides the container left by the earlier ad. The d() override shows that same
                    // container again.
                    if (MainActivity.this.nativeAdContainer != null) {
                        nativeAdContainer.setVisibility(View.GONE);
                    }
                }

                @Override
                public void d() {
                    super.d();
                    if (MainActivity.this.nativeAdContainer != null) {
                        nativeAdContainer.setVisibility(View.VISIBLE);
                    }
                }
            });
            AdLoader adLoader = builder.build();
            adLoader.loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Updates the two halves of the status area independently. The status listener sets the
     * button, text, colour and decorations for each t2 value. getCurrentServerName sets the server
     * labels and flags. Status values without a case below leave the screen unchanged, and the
     * status error handler does nothing.
     */
    public void refreshConnectionState() {
        //check whether connected or not

        k6.b(new c.a.l.m.b_2<t2>() {
            @Override
            public void a(t2 vpnStatus) {
                // The three CONNECTING_ values share one branch: the button is disabled so a
                // second tap cannot start another connect, the text turns amber and the spinner
                // replaces it.
                switch (vpnStatus) {
                    case CONNECTING_VPN:
                    case CONNECTING_CREDENTIALS:
                    case CONNECTING_PERMISSIONS:
                        try {
                            connectionStateTextView.setText(R.string.connecting);
                            connectButton.setEnabled(false);
                            connectionStateTextView.setTextColor(Color.parseColor("#fbe383"));
                            showConnecting();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;

                    // PAUSED only disables the button and changes the text; images, colour and
                    // decorations keep whatever the previous state set.
                    case PAUSED:
                        try {
                            connectButton.setEnabled(false);
                            connectionStateTextView.setText(R.string.paused);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        break;

                    // Clearing the three decoration backgrounds with resource 0 and showing
                    // quick_con gives the connected look. hideConnecting brings the text back in
                    // place of any spinner.
                    case CONNECTED:
                        try {
                            connectionStateTextView.setTextColor(Color.parseColor("#ffb805"));
                            view_one.setBackgroundResource(0);
                            view_three.setBackgroundResource(0);
                            view_two.setBackgroundResource(0);
                            connectButton.setEnabled(true);
                            connectButton.setImageResource(R.drawable.quick_con);
                            connectionStateTextView.setText(R.string.connected);

                            hideConnecting();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        break;
                    // IDLE re-enables the button, restores quick_vpn and mapoff and hides the
                    // three decorations. The text colour stays as the last state left it.
                    case IDLE:
                        try {
                            connectButton.setEnabled(true);
                            connectionStateTextView.setText(R.string.disconnected);
                            connectButton.setImageResource(R.drawable.quick_vpn);
                            heading.setImageResource(R.drawable.mapoff);
                            view_two.setVisibility(View.INVISIBLE);
                            view_one.setVisibility(View.INVISIBLE);
                            view_three.setVisibility(View.INVISIBLE);
                            hideConnecting();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        break;
                }
            }

            @Override
            public void a(c.a.l.p.o e) {


            }
        });
        //check and update current server
        getCurrentServerName(new c.a.l.m.b_2<String>() {
            @Override
            public void a(final String serverName) {
                // runOnUiThread runs the body at once when already on the main thread and posts it
                // otherwise, so these view updates always happen on the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A null name gives the optimal_server label and shows UNKNOWN. Any
                            // non-null name gives current_server, which a matching
                            // Config.countries entry can then replace with the country name.
                            TextView countryServer = findViewById(R.id.country_server);
                            //update server
                            countryServer.setText(serverName != null
                                    ? R.string.current_server
                                    : R.string.optimal_server);

                            TextView server = findViewById(R.id.selected_server);

                            selectedServerTextView
                                    .setText(serverName != null ? serverName : "UNKNOWN");
                            currServerBtn.setText(R.string.current_server);
                            String selectedServer = selectedServerTextView.getText().toString();
                            // Flags are looked up only for a real name; getIdentifier returns 0
                            // when no drawable of that name exists. Example: the name "fr" loads
                            // drawable fr into both img and img_one. If some Config.countries
                            // entry has countryCode "FR" (case ignored), the first such entry's
                            // countryName replaces the label.
                            if (!selectedServer.equals("UNKNOWN") && ! selectedServer.equals(""))
                            {
                                Context c = getApplicationContext();
                                int id = c.getResources().getIdentifier("drawable/"+selectedServer,null,c.getPackageName());
                                ImageView img= findViewById(R.id.img);
                                img.setImageResource(id);
                                ImageView server_img = findViewById(R.id.img_one);
                                server_img.setImageResource(id);

                                for (int i=0;i<Config.countries.size();i++)
                                {
                                    if (Config.countries.get(i).countryCode.equalsIgnoreCase(selectedServer))
                                    {
                                        countryServer.setText(Config.countries.get(i).countryName);
                                        break;
                                    }
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
            }

            // On error the label falls back to optimal_server and the name to UNKNOWN, and the
            // flag images are left as they were.
            @Override
            public void a(c.a.l.p.o e) {
                try {
                    TextView textView = findViewById(R.id.country_server);
                    textView.setText(R.string.optimal_server);
                    selectedServerTextView
                            .setText("UNKNOWN");
                } catch (Exception e1) {
                    e1.printStackTrace();
                }

            }


        });
    }


    /**
     * Both values are ignored; each call only runs a full refreshConnectionState.
     */
    @Override
    public void a(long rx, long tx) {
        refreshConnectionState();
    }

    /*
     *Load Interstitial Ad*/
    private void loadInterstitialAd(Context context) {
        // A new interstitial is created for the given context and its first request is sent right
        // away. onRegionSelected and onBackPressed later check its b() before calling c().
        try {
            interstitialAd = new InterstitialAd(context);
            interstitialAd.a(context.getString(R.string.admob_ad_interstitial_id));
            interstitialAd.a(new AdRequest.Builder().build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /*
     *User selects the server*/
    @Override
    public void onRegionSelected(c.a.f.c.f.d_2 region) {
        // The new value is used by the next connect(). Because the field is static, the screen
        // rebuilt by recreate() below still sees it.
        currentServer = region.a();
        showToast("Country Selected");
        Config.currentScreen = Config.Screen.CONNECT_SERVER;
        // A live connection is judged from the status text that refreshConnectionState last wrote,
        // not from a fresh status query. When that text contains the connected string, reconnect()
        // runs before the screen is rebuilt.
        if (connectionStateTextView.getText().toString().contains(this.getString(R.string.connected))) {
            reconnect();
        }
        // When interstitialAd exists and b() is true, c() is called and recreate() waits for the
        // listener's a(), which first requests a new ad. Otherwise the activity is recreated at
        // once. recreate() reruns onCreate, which in CONNECT_SERVER mode shows the upper layout
        // again.
        if (interstitialAd != null && interstitialAd.b()) {
            interstitialAd.c();
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void a() {
                    super.a();

                    interstitialAd.a(new AdRequest.Builder().build());
                    try {
                        recreate();
                    } catch (Exception e) {
                    }

                }
            });
        } else {
            try {
                recreate();
            } catch (Exception e) {
            }

        }
    }


    /*
     * Formats the data usage in megabytes*/
    protected void updateUsage(c.a.f.c.i.e_2 usage) {
        if (!usage.c()) {
            String uploaded = Converter.megabyteCount(usage.b()) + "Mb";
            //download
            String downloaded = Converter.megabyteCount(usage.a()) + "Mb";
        }


    }

    /**
     * Wraps callback in a ConnectedServerNameCallback for k6.b. callback then receives the name
     * from ServerInfoCallback when the status is CONNECTED, or currentServer for any other status.
     * An exception thrown here is printed, and callback gets nothing.
     */
    public void getCurrentServerName(final c.a.l.m.b_2<String> callback) {
        try {
            k6.b(new ConnectedServerNameCallback(this, callback));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * This a(o) override does nothing, so these errors reach neither the screen nor handleError.
     */
    @Override
    public void a(c.a.l.p.o e1) {

    }

    /**
     * The value itself is not used; refreshConnectionState queries the status again.
     */
    @Override
    public void a(t2 vpnState) {
        refreshConnectionState();
    }

    /*
     *This method populates the complete ad view*/
    private void populateNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Set the media view.
        adView.setMediaView(adView.findViewById(R.id.ad_media));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        // Both native layouts must provide the ids used with a cast or setVisibility below. The
        // headline, body, price, store and advertiser views must be TextViews, the call-to-action
        // a Button, the icon an ImageView and the stars a RatingBar. Otherwise a
        // ClassCastException or NullPointerException leaves this method. All asset views are
        // registered before setNativeAd is called.
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        // Set the headline.
        ((TextView) adView.getHeadlineView()).setText(nativeAd.e());

        // If the ad doesn't contain body, the body view is not used.
        if (nativeAd.c() == null) {
            adView.getBodyView().setVisibility(View.GONE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.c());
        }

        // If the ad doesn't contain a call to action, the call to action view is not used.
        if (nativeAd.d() == null) {
            adView.getCallToActionView().setVisibility(View.GONE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.d());
        }

        // If the ad doesn't contain the UnifiedNativeAd icon, the icon view is not used.
        if (nativeAd.f() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.f().a());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // If the ad doesn't contain the price, the price view is not used.
        if (nativeAd.h() == null) {
            adView.getPriceView().setVisibility(View.GONE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.h());
        }

        // If the UnifiedNativeAd doesn't contain a store, the store view is not used.
        if (nativeAd.j() == null) {
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.j());
        }

        // If the UnifiedNativeAd doesn't contain a rating, the rating view is not used.
        if (nativeAd.i() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.i().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // If the UnifiedNativeAd doesn't contain an advertiser, the advertiser view is not used.
        if (nativeAd.b() == null) {
            adView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.b());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Register the native ad with its view.
        adView.setNativeAd(nativeAd);

        // Get the video controller for the ad.
        VideoController vc = nativeAd.k();

        // A lifecycle callback is attached only when vc.a() returns true, and its a() just defers
        // to the superclass.
        if (vc.a()) {
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void a() {
                    super.a();
                }
            });
        }
    }

    /**
     * Toast messages
     */
    protected void showToast(String message) {
        // The WeakReference wraps this and is read straight away, so it acts as a plain
        // null-and-finishing check. No toast appears once the activity is finishing, and any
        // exception is swallowed.
        try {
            WeakReference<Activity> activityWeakReference = new WeakReference<>(this);
            if (activityWeakReference.get() != null && !activityWeakReference.get().isFinishing()) {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
        }
    }

    /*
     *check the errors while connection */
    void handleError(Throwable throwable) {
        // Picks a toast text by error type, checking c.a.l.p.i before c.a.l.p.o and, within the
        // latter, r, p and c.a.l.v.j before the general case. Every error is first logged at
        // warning level with its stack trace. Two paths return without a toast: a c.a.l.p.o of no
        // listed subtype, which is handled through k6 instead, and any type not listed at all.
        Log.w(TAG, throwable);

        String msg;

        if (throwable instanceof c.a.l.p.i) {

            msg = "Check internet connection";
        } else if (throwable instanceof c.a.l.p.o) {

            if (throwable instanceof r) {
                msg = "User revoked vpn permissions";
            } else if (throwable instanceof p) {
                msg = "User canceled to grant vpn permissions";
            } else if (throwable instanceof c.a.l.v.j) {
                // handling error codes for vpn transport
                s transportException = (c.a.l.v.j) throwable;
                // Example: transport code 181 gives the lost-connection text, 191 the traffic
                // text, and any other code, say 0, the generic transport text.
                switch (transportException.getCode()) {
                    case 181:
                        msg = "Connection with vpn server was lost";
                        break;

                    case 191:
                        msg = "Client traffic exceeded";
                        break;

                    default:
                        msg = "Error in VPN transport";
                }
            } else {
                // The handler passed to k6.a().b().a counts the failure, refreshes the screen,
                // opens Splash with the extra STRING_I_NEED set to "yes" and shows a restart
                // toast. Its error handler does nothing. The method then returns, so none of the
                // messages chosen above is shown for this case.
                try {
                    k6.a().b().a(new c.a.l.m.c_2() {
                        @Override
                        public void a() {

                            // Count the failures, wrapping back to zero after the fifth
                            int errorCount = getSharedPreferences("Error in VPN Service", MODE_PRIVATE).getInt("Error_in_VPN_Service", 0);
                            // Trace: stored 0 becomes 1, and so on up to 4; the next call reads 4
                            // and writes 0, so the stored value cycles 0, 1, 2, 3, 4, 0.
                            if (errorCount == 4) {
                                getSharedPreferences("Error in VPN Service", MODE_PRIVATE).edit().putInt("Error_in_VPN_Service", 0).apply();
                            } else {

                                errorCount = errorCount + 1;
                                getSharedPreferences("Error in VPN Service", MODE_PRIVATE).edit().putInt("Error_in_VPN_Service", errorCount).apply();
                            }
                            refreshConnectionState();
                            Intent in = new Intent(MainActivity.this, Splash.class);
                            in.putExtra("STRING_I_NEED", "yes");
                            startActivity(in);
                            showToast("Please restart your application");
                        }

                        @Override
                        public void a(c.a.l.p.o vpnError) {

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return;
            }

        } else if (throwable instanceof PartnerApiException) {
            // The content is compared with two exact strings; any other content gives the generic
            // PartnerApiException text.
            String resp = ((PartnerApiException) throwable).getContent();

            switch (resp) {
                case "NOT_AUTHORIZED":
                    msg = "User unauthorized";
                    break;

                case "TRAFFIC_EXCEED":
                    msg = "Server unavailable";
                    break;

                default:
                    msg = "Other error. Check PartnerApiException constants";
            }
        } else {
            return;
        }

        showToast(msg);
    }

    /**
     * Every item, unknown ids included, ends with the drawer closed and true returned, which marks
     * the selection handled. Browser and store intents start only when resolveActivity finds a
     * handler, so on a device with none nothing happens instead of an exception.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        int id = menuItem.getItemId();
        if (id == R.id.privacy) {
            startActivity(new Intent(MainActivity.this, Privacypolicy.class));

        } else if (id == R.id.rate) {
            rateApp();
        } else if (id == R.id.more_apps) {

            try {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
                if (browserIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(browserIntent);
                }
            } catch (Exception e) {

            }


        } else if (id == R.id.share) {
            shareApp();
        }
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Reduces the status to a Boolean: only CONNECTED gives true. Every other status, and a failed
     * query, gives false, so callers never receive the error itself.
     */
    protected void isConnected(final c.a.l.m.b_2<Boolean> callback) {

        k6.b(new c.a.l.m.b_2<t2>() {
            @Override
            public void a(t2 vpnStatus) {
                callback.a(vpnStatus == t2.CONNECTED);
            }

            @Override
            public void a(c.a.l.p.o e) {
                callback.a(false);
            }
        });
    }

    /**
     * callback is handed on unchanged. If the chain throws, the exception is printed and this
     * method never calls callback.
     */
    public void isLoggedIn(c.a.l.m.b_2<Boolean> callback) {
        try {
            k6.a().b().b(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        // In CONNECT_SERVER mode, back opens the exit dialog. In SELECT_SERVER mode it switches to
        // CONNECT_SERVER and starts a fresh MainActivity, finishing this one. In any other mode it
        // falls back to the default back behaviour.
        if (Config.currentScreen == Config.Screen.CONNECT_SERVER) {
            showExitDialog();
        } else if (Config.currentScreen == Config.Screen.SELECT_SERVER) {
            Config.currentScreen = Config.Screen.CONNECT_SERVER;
            // Same gating as in onRegionSelected: with an interstitial whose b() is true, c() is
            // called and the restart waits for the listener's a(); otherwise it happens at once.
            // The mode is set before the restart so the new instance's onCreate shows the connect
            // layout.
            if (interstitialAd != null && interstitialAd.b()) {
                interstitialAd.c();
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void a() {
                        super.a();
                        try {
                            MainActivity.this.startActivity(new Intent(MainActivity.this, MainActivity.class));
                            MainActivity.this.finish();
                        } catch (Exception e) {

                        }

                    }
                });
            } else {
                try {
                    startActivity(new Intent(MainActivity.this, MainActivity.class));
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else
            super.onBackPressed();
    }


    /*
     * Handles when user presses connect button
     */
    public void onConnectBtnClick(View view) {


        // The action depends on a live status query, not on the displayed text. When connected, it
        // restores quick_vpn, shows menu item 0 and calls reconnect(). Otherwise it calls
        // connect() and switches the image to quick_con as soon as that call returns, whatever its
        // outcome.
        isConnected(new c.a.l.m.b_2<Boolean>() {
            @Override
            public void a(final Boolean isConnected) {
                if (isConnected) {
                    connectButton.setImageResource(R.drawable.quick_vpn);
                    navigationView.getMenu().getItem(0).setVisible(true);
                    reconnect();
                } else {

                    connect();
                    connectButton.setImageResource(R.drawable.quick_con);
                }

            }

            @Override
            public void a(c.a.l.p.o e) {

                connectButton.setImageResource(R.drawable.quick_vpn);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        // ButterKnife.bind runs after setContentView because it binds views from the inflated
        // layout.
        ButterKnife.bind(this);


        Toolbar toolbar = findViewById(R.id.toolbar);
        bottomSheet = findViewById(R.id.bottom_sheet);
        upperLayout = findViewById(R.id.uper);
        SharedPreferences prefs = getSharedPreferences("isconnect_first_time", Context.MODE_PRIVATE);
        String restoredText = prefs.getString("first_time_chal_gaya", "NO");

        setSupportActionBar(toolbar);

        Config.setOptimalServerButton(findViewById(R.id.optimal_server_btn));
        adViewNativeContainer = findViewById(R.id.adViewNative);
        //Side menu
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // exit_dialog is inflated only to reach its banner, which starts loading below; the dialog
        // that showExitDialog opens uses the_exit_dialog.
        exitDialogView = LayoutInflater.from(this).inflate(R.layout.exit_dialog, null);
        bannerAd = exitDialogView.findViewById(R.id.mAdView);

        // The three decorations run the same bounce animation resource, each with its own
        // Animation instance.
        view_two.startAnimation(AnimationUtils.loadAnimation(this, R.anim.bounce_animation));
        view_one.startAnimation(AnimationUtils.loadAnimation(this, R.anim.bounce_animation));
        view_three.startAnimation(AnimationUtils.loadAnimation(this, R.anim.bounce_animation));
        bannerAd.a(new AdRequest.Builder().build());

        // Inflated once per instance and reused by showExitDialog, which inflates its own copy
        // only while this is still null.
        theExitDialogView = LayoutInflater.from(this).inflate(R.layout.the_exit_dialog, null);
        // Tapping img_one switches to server selection in place, without recreating: it hides the
        // upper layout and loads the region list.
        findViewById(R.id.img_one).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Config.currentScreen = Config.Screen.SELECT_SERVER;
                upperLayout.setVisibility(View.GONE);
                showRegionList();
            }
        });

        // bottomSheetLoader and bottomSheet both refer to the bottom_sheet view, so
        // showRegionsLoading makes the whole sheet visible.
        bottomSheetLoader = findViewById(R.id.bottom_sheet);
        regionsProgressBar = findViewById(R.id.regions_progress);
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        );

        String selectedServer = selectedServerTextView.getText().toString();
        if (!selectedServer.equals("UNKNOWN") && ! selectedServer.equals(""))
        {
            Context c = getApplicationContext();
            int id = c.getResources().getIdentifier("drawable/"+selectedServer,null,c.getPackageName());

        }

        LinearLayout FastConnection= findViewById(R.id.fast_connection);
        LinearLayout linear_two=findViewById(R.id.linear_two);
        // Runs on every creation, including each recreate() and restart, so each instance requests
        // its own interstitial.
        loadInterstitialAd(this);

        // Menu item 2 is always shown. Item 0 is shown here only in CONNECT_SERVER mode, and also
        // by onConnectBtnClick when it finds a connection.
        navigationView.getMenu().getItem(2).setVisible(true);

        // The static mode picks the visible half on creation. SELECT_SERVER shows the sheet and
        // loads the countries ad, and CONNECT_SERVER shows the upper layout. The region list
        // itself is filled only by showRegionList, not here.
        if (Config.currentScreen == Config.Screen.SELECT_SERVER) {
            if (bottomSheet != null)
                bottomSheet.setVisibility(View.VISIBLE);
            upperLayout.setVisibility(View.GONE);
            loadCountriesNativeAd();
        } else if (Config.currentScreen == Config.Screen.CONNECT_SERVER) {
            navigationView.getMenu().getItem(0).setVisible(true);
            if (bottomSheet != null)
                bottomSheet.setVisibility(View.GONE);
            if (upperLayout != null)
                upperLayout.setVisibility(View.VISIBLE);
        }
        // The flag is written "YES" after a successful connect() and reset to "" in every
        // onResume. Because onCreate runs before onResume, an instance created after a connection
        // taps the connect button once by itself, unless the VPN is still connected.
        if (restoredText.equals("YES")) {
            // isConnected turns a failed status query into false, so a failed query also triggers
            // the click.
            isConnected(new c.a.l.m.b_2<Boolean>() {
                @Override
                public void a(Boolean isConnected) {
                    if (!isConnected) {
                        connectButton.performClick();
                    }
                }

                @Override
                public void a(c.a.l.p.o e) {

                }
            });
        }
        // Requested last. In SELECT_SERVER mode the countries ad is already in flight, and
        // whichever of the two loads later fills adViewNativeContainer.
        loadSplashNativeAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the ad still held gets a() here; earlier ones got it when they were replaced.
        if (nativeAd != null) {
            nativeAd.a();
        }

    }

    @Override
    protected void onPause() {
        // Polling and both listeners stop together, so a paused screen gets no refreshes until
        // onResume restores them. super.onPause is inside the try, so an exception there is
        // printed and not thrown.
        try {
            super.onPause();
            stopStatusPolling();
            k6.removeVpnStateListener(this);
            k6.removeTrafficListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {

        try {

            super.onResume();
            // While resumed, every VPN state change refreshes the screen.
            k6.addVpnStateListener(this);
            k6.addTrafficListener(this);
            // Polling restarts only if the VPN is already connected; otherwise it begins after a
            // successful connect().
            isConnected(new c.a.l.m.b_2<Boolean>() {
                @Override
                public void a(final Boolean isConnected) {
                    if (isConnected) {
                        startStatusPolling();
                    }
                }

                @Override
                public void a(c.a.l.p.o e) {

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Clear the auto-connect flag
        getSharedPreferences("isconnect_first_time", Context.MODE_PRIVATE).edit().putString("first_time_chal_gaya", "").apply();
    }

    /**
     * Has the public void (View) form Android requires for a layout onClick handler, and does the
     * same as the img_one click apart from hiding the upper layout.
     */
    public void onServerChooserClick(View view) {
        //show server selection list

        showRegionList();
    }

    /**
     * Runs on every poll. While polling is active, a failing usage request reaches handleError,
     * and may show a toast, once every 10 s.
     */
    protected void requestUsage() {
        k6.a().b().e(new c.a.l.m.b_2<c.a.f.c.i.e_2>() {
            @Override
            public void a(c.a.f.c.i.e_2 s) {
                MainActivity.this.updateUsage(s);
            }

            @Override
            public void a(c.a.l.p.o e) {
                MainActivity.this.refreshConnectionState();
                MainActivity.this.handleError(e);
            }
        });
    }

    /*
     *Show countries list */
    private void showRegionList() {
        // Each call builds a new adapter and fetches the regions again, so reopening the list
        // replaces the earlier adapter. loadRegions relies on regionListAdapter being set here
        // first.
        try {
            Config.currentScreen = Config.Screen.SELECT_SERVER;
            upperLayout.setVisibility(View.GONE);
            regionsRecyclerView = findViewById(R.id.regions_recycler_view);
            regionsRecyclerView.setHasFixedSize(true);
            regionsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            regionListAdapter = new RegionListAdapter(this, this);
            regionsRecyclerView.setAdapter(regionListAdapter);
            loadRegions();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Connects only a logged-in user; otherwise a toast asks for login. A failed login check does
     * nothing at all.
     */
    public void connect() {

        isLoggedIn(new c.a.l.m.b_2<Boolean>() {
            @Override
            public void a(Boolean isLoggedIn) {
                if (isLoggedIn) {
                    // The builder gets the m_ui tag that reconnect() also passes, the three
                    // transports in this order with hydra also given to c(), currentServer given
                    // to d(), and the exclusionsIp list passed through c.a.i.e7.a_2.c_2.a().a.
                    List<String> transportList = new ArrayList<>();
                    transportList.add("hydra");
                    transportList.add("openvpn_tcp");
                    transportList.add("openvpn_udp");


                    showConnecting();
                    List<String> exclusionsIp = new LinkedList<>();
                    exclusionsIp.add("*facebook.com");
                    exclusionsIp.add("*wtfismyip.com");
                    u6 vpnService = k6.a().a();

                    SessionConfig.b_2 configBuilder = new SessionConfig.b_2()
                            .b("m_ui")
                            .a(transportList)
                            .c("hydra")
                            .d(currentServer)
                            .a(c.a.i.e7.a_2.c_2.a().a(exclusionsIp));
                    // On success the spinner goes, polling starts, mapon and quick_con are shown,
                    // the decorations are cleared and "YES" is stored for the next onCreate. On
                    // failure the spinner goes, the state is refreshed, mapoff is shown and the
                    // error goes to handleError.
                    vpnService.a(configBuilder.a(), new c.a.l.m.c_2() {
                        @Override
                        public void a() {
                            try {
                                hideConnecting();
                                startStatusPolling();
                                heading.setImageResource(R.drawable.mapon);
                                connectButton.setImageResource(R.drawable.quick_con);
                                view_one.setBackgroundResource(0);
                                view_three.setBackgroundResource(0);
                                view_two.setBackgroundResource(0);

                                getSharedPreferences("isconnect_first_time", Context.MODE_PRIVATE).edit().putString("first_time_chal_gaya", "YES").apply();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        }

                        @Override
                        public void a(c.a.l.p.o e) {
                            try {
                                hideConnecting();
                                refreshConnectionState();
                                heading.setImageResource(R.drawable.mapoff);

                                handleError(e);

                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }

                    });
                } else {
                    showToast("Login please");
                }

            }

            @Override
            public void a(c.a.l.p.o e) {

            }
        });
    }

    /**
     * Shows the spinner and passes the m_ui tag, the same one connect() uses, to k6.a().a().a. On
     * success polling stops with one last refresh. On failure the state is refreshed and the error
     * goes to handleError.
     */
    public void reconnect() {

        try {
            showConnecting();
            k6.a().a().a("m_ui", new c.a.l.m.c_2() {
                @Override
                public void a() {
                    hideConnecting();
                    stopStatusPolling();
                }

                @Override
                public void a(c.a.l.p.o e) {
                    hideConnecting();
                    refreshConnectionState();
                    handleError(e);
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showExitDialog() {
        try {
            if (theExitDialogView == null) {
                theExitDialogView = LayoutInflater.from(this).inflate(R.layout.the_exit_dialog, null);
            }
            // A view can belong to only one parent, so the cached view is removed from the
            // previous dialog's container before setView; removeAllViews on that parent detaches
            // it.
            if (theExitDialogView.getParent() != null) {
                ((ViewGroup) theExitDialogView.getParent()).removeAllViews();
            }
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setView(theExitDialogView);
            alertDialog.setCancelable(true);
            exitDialog = alertDialog.create();
            try {
                theExitDialogView.findViewById(R.id.fl_adplaceholder).setVisibility(View.VISIBLE);
            } catch (Exception ignored) {
            }
            // The listeners are bound again on every call so they dismiss the dialog just built,
            // since exitDialog is replaced each time.
            Button yes = theExitDialogView.findViewById(R.id.btnYes);
            Button no = theExitDialogView.findViewById(R.id.btnNo);
            RatingBar ratingBar = theExitDialogView.findViewById(R.id.rating);
            ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    // A rating of 3 or less thanks the user, dismisses the dialog and finishes the
                    // activity. Above 3, for example 3.5 or 4, it dismisses the dialog and calls
                    // Config.rateApp.
                    if (rating <= 3) {
                        Toast.makeText(MainActivity.this, "Thanks For rating", Toast.LENGTH_SHORT).show();
                        exitDialog.dismiss();
                        finish();
                    } else {
                        exitDialog.dismiss();
                        Config.rateApp(MainActivity.this);
                    }
                }
            });
            no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    exitDialog.dismiss();
                }
            });
            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    exitDialog.dismiss();
                    MainActivity.this.finish();
                }
            });
            // A transparent window background leaves the inflated layout to draw the dialog's
            // background.
            if (exitDialog.getWindow() != null) {
                exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            exitDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /* help methods*/
    public void hideConnecting() {
        try {
            connectionProgressBar.setVisibility(View.GONE);
            connectionStateTextView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     *show regions RecyclerView*/
    private void showRegionsRecycler() {
        // Runs after both success and failure of loadRegions. On failure the list becomes visible
        // holding whatever the adapter already has.
        try {
            regionsProgressBar.setVisibility(View.GONE);
            regionsRecyclerView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps as loadSplashNativeAd, but with the countries unit and countries_native_ad layout
     * and without the surrounding try blocks. Only onCreate calls it, in SELECT_SERVER mode.
     */
    private void loadCountriesNativeAd() {
        MobileAds.a(this, getString(R.string.admob_ad_app_id));
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.admob_ad_native_countries_id));
        //OnUnifiedNativeAdLoadedListener implementation.
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                if (MainActivity.this.nativeAd != null) {
                    MainActivity.this.nativeAd.a();
                }
                MainActivity.this.nativeAd = unifiedNativeAd;
                @SuppressLint("InflateParams") View inflatedLayout = LayoutInflater.from(MainActivity.this).inflate(R.layout.countries_native_ad, null);
                MainActivity.this.nativeAdContainer = inflatedLayout.findViewById(R.id.viewAdsNative);
                UnifiedNativeAdView adView = inflatedLayout.findViewById(R.id.ad_view);
                populateNativeAd(MainActivity.this.nativeAd, adView);
                MainActivity.this.adViewNativeContainer.removeAllViews();
                MainActivity.this.adViewNativeContainer.addView(MainActivity.this.nativeAdContainer);
            }

        });
        VideoOptions.Builder videoOptions = new VideoOptions.Builder().a(true);
        NativeAdOptions.Builder aoBuilder = new NativeAdOptions.Builder().setVideoOptions(videoOptions.build());
        builder.withNativeAdOptions(aoBuilder.build());
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Hide the ad container when loading fails.
                super.onAdFailedToLoad(errorCode);
                if (MainActivity.this.nativeAdContainer != null) {
                    nativeAdContainer.setVisibility(View.GONE);
                }
            }

            @Override
            public void d() {
                super.d();
                if (MainActivity.this.nativeAdContainer != null) {
                    nativeAdContainer.setVisibility(View.VISIBLE);
                }
            }
        });
        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * On success the result's a() list goes into the adapter showRegionList created. On failure
     * the spinner hides and loadingDialog is dismissed if it was ever set.
     */
    private void loadRegions() {

        showRegionsLoading();
        // Load regions
        k6.a().b().c(new c.a.l.m.b_2<c.a.f.c.i.a_2>() {
            @Override
            public void a(c.a.f.c.i.a_2 s) {
                MainActivity.this.showRegionsRecycler();
                MainActivity.this.regionListAdapter.setRegions(s.a());
            }

            @Override
            public void a(c.a.l.p.o e) {
                MainActivity.this.showRegionsRecycler();
                if (MainActivity.this.loadingDialog != null) {
                    MainActivity.this.loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Opens the store page for this package's own name, and does nothing when no app can handle
     * the view intent.
     */
    private void rateApp() {
        try {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
            if (i.resolveActivity(getPackageManager()) != null) {
                startActivity(i);
            }
        } catch (Exception e) {

        }

    }

    /**
     * Sends the app name as subject and the store link for this package as text through a chooser
     * titled "Share via".
     */
    private void shareApp() {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
            if (shareIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(Intent.createChooser(shareIntent, "Share via"));
            }
        } catch (Exception e) {

        }


    }
}
