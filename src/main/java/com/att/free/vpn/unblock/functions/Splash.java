/*
 * Shows a full-screen launch screen that sets up the VPN service, shows a native ad and then moves
 * on to MainActivity. Each onResume, and each tap on the retry button, calls connectVpn. That
 * method either schedules the timed launch directly or first runs a k6 call whose callbacks either
 * schedule it or show the error with a retry button. scheduleTimeout posts timeoutRunnable on
 * timeoutHandler, and onStop and onDestroy remove it, so leaving the screen cancels the launch
 * until the next resume. The native ad is requested once in onCreate and is rendered by
 * populateNativeAd into nativeAdContainer when it arrives.
 */
package com.att.free.vpn.unblock.functions;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import c.a.f.c.i.f_2;
import c.a.i.k6;
import c.a.l.m.b_2;
import c.a.l.p.o;

import com.app.core.data.common.utils.Config;
import com.att.free.vpn.unblock.Mainsdk;
import com.att.free.vpn.unblock.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.lang.ref.WeakReference;

public class Splash extends AppCompatActivity {

    /**
     * nativeAdContainer is the host frame in the splash layout; adContainer is the frame taken
     * from each inflated ad layout and stays null until an ad has loaded.
     */
    public FrameLayout adContainer, nativeAdContainer;
    /**
     * Kept so the current ad can be passed to a() when it is replaced and in onDestroy.
     */
    public UnifiedNativeAd nativeAd;
    public InterstitialAd interstitialAd;

    /**
     * Created in onCreate on the main thread without a Looper argument, so the runnable also runs
     * on the main thread.
     */
    public Handler timeoutHandler;
    public Runnable timeoutRunnable;

    public void showToast(final String message) {
        try {
            // The toast is skipped once the activity is finishing, and any exception from showing
            // it is ignored.
            final WeakReference<Activity> activity = new WeakReference<>(this);
            if (activity.get() != null && !activity.get().isFinishing()) {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ignore) {
        }

    }

    public TextView statusTextView;
    /**
     * onCreate overwrites this with 8000 before anything can be scheduled, since scheduling only
     * starts from onResume or the retry button.
     */
    public int timeoutMillis = 2500;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature has to be requested before setContentView adds content, otherwise
        // Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        setContentView(R.layout.activity_splash);

        statusTextView = findViewById(R.id.tv);
        statusTextView.setText("Free VPN");

        // Both preference files are overwritten on every creation of this screen, so their earlier
        // values do not survive a relaunch of the splash.
        getSharedPreferences("is_recreated", MODE_PRIVATE).edit().putString("check", "no_rec").apply();
        getSharedPreferences("isconnect_first_time", MODE_PRIVATE).edit().putString("first_time_chal_gaya", "nai_mila").apply();

        findViewById(R.id.btnTry).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view
                    ) {
                        // The retry path puts the screen back into its waiting state before trying
                        // again; the o callback of connectVpn reverses these two visibility
                        // changes if it fails again.
                        statusTextView.setText("Again request for vpn service");
                        findViewById(R.id.btnTry).setVisibility(View.GONE);
                        findViewById(R.id.progress).setVisibility(View.VISIBLE);

                        connectVpn();
                    }
                }

        );


        Config.currentScreen = Config.Screen.CONNECT_SERVER;

        nativeAdContainer = findViewById(R.id.adViewNative);
        timeoutHandler = new Handler();
        // Runs once per scheduled timeout; in the interstitial branch the launch waits for the
        // listener's a callback instead of happening immediately.
        timeoutRunnable = new Runnable() {
            @Override
            public void run() {
                // Timeout reached: show the interstitial ad if loaded, then launch main activity
                if (interstitialAd != null && interstitialAd.b()) {
                    interstitialAd.c();
                    interstitialAd.setAdListener(new AdListener(){

                        @Override
                        public void a() {
                            super.a();
                            launchMainActivity();
                        }
                    });
                } else {
                    launchMainActivity();
                }
            }
        };
        loadNativeAd();
        interstitialAd = null;
        // With this value the launch comes 8 seconds after the last call to scheduleTimeout.
        timeoutMillis = 8000;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the pending runnable here keeps it from starting MainActivity after this
        // activity is gone.
        cancelTimeout();
        if (nativeAd != null) {
            nativeAd.a();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so returning to this screen schedules the
        // launch again after onStop cancelled it.
        connectVpn();


    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancelling here means a launch never fires while the screen is stopped.
        cancelTimeout();
    }

    /**
     * The stored error code is compared with the last one recorded after a success; only when they
     * match is the cached sign-in check used to skip setup.
     */
    public final void connectVpn() {
        // Both reads default to 0. With neither value ever stored, 0 equals 0 and the first branch
        // is taken; with a stored error code of 3 and a last value of 0 the k6 call always runs,
        // and after it succeeds the last value becomes 3, so the next call compares 3 with 3.
        int errorCode = getSharedPreferences("Error in VPN Service", MODE_PRIVATE).getInt("Error_in_VPN_Service", 0);
        if ((errorCode == getSharedPreferences("Last_status_uiop", MODE_PRIVATE).getInt("Error_in_VPN_Service", 0))) {
            // When this check passes, no k6 call is made and the launch is scheduled at once.
            if (k6.a().b().b()) {
                // Schedule timeout for 1st page
                scheduleTimeout();
            } else {
                k6.a().b().a(c.a.f.c.d.a_2.c(), new b_2<f_2>() {
                    @Override
                    public void a(f_2 result) {
                        // Recording the current code here is what lets later calls take the
                        // shorter path.
                        getSharedPreferences("Last_status_uiop", MODE_PRIVATE).edit().putInt("Error_in_VPN_Service", errorCode).apply();
                        scheduleTimeout();

                    }

                    @Override
                    public void a(o error) {
                        // The error message is shown both in the status text and as a toast, and
                        // the retry button replaces the progress indicator.
                        statusTextView.setText(error.getMessage());
                        findViewById(R.id.btnTry).setVisibility(View.VISIBLE);
                        findViewById(R.id.progress).setVisibility(View.GONE);

                        showToast(error.getMessage());

                    }
                });


            }
        } else {
            // Same callback pair as above; here it runs whenever the two stored codes differ.
            k6.a().b().a(c.a.f.c.d.a_2.c(), new b_2<f_2>() {
                @Override
                public void a(f_2 result) {
                    getSharedPreferences("Last_status_uiop", MODE_PRIVATE).edit().putInt("Error_in_VPN_Service", errorCode).apply();
                    scheduleTimeout();

                }

                @Override
                public void a(o error) {
                    statusTextView.setText(error.getMessage());
                    findViewById(R.id.btnTry).setVisibility(View.VISIBLE);
                    findViewById(R.id.progress).setVisibility(View.GONE);

                    showToast(error.getMessage());

                }
            });

        }
    }

    public final void loadNativeAd() {
        try {

            // Initialize the Mobile Ads SDK.
            MobileAds.a(this, getString(R.string.admob_ad_app_id));
            AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.admob_ad_native_splash_id));
            // The listener can fire again if another ad arrives, so the stored ad is replaced each
            // time.
            builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                    // Destroy the previous native ad before replacing it.
                    if (Splash.this.nativeAd != null) {
                        Splash.this.nativeAd.a();
                    }
                    try {
                        Splash.this.nativeAd = nativeAd;
                        // The ad layout is inflated without a parent, and only the adContainer
                        // frame from it is placed into nativeAdContainer.
                        View myAd= LayoutInflater.from(Splash.this).inflate(R.layout.splash_native_ad, null);

                        adContainer = myAd.findViewById(R.id.viewAdsNative);
                        UnifiedNativeAdView adView = myAd.findViewById(R.id.ad_view);

                        populateNativeAd(Splash.this.nativeAd, adView);
                        // Clearing first keeps at most one ad view in the host frame.
                        nativeAdContainer.removeAllViews();
                        nativeAdContainer.addView(adContainer);


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });


            // Set ad options or configurations
            VideoOptions videoOptions = new VideoOptions.Builder()
                    .a(true)
                    .build();
            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build();
            builder.withNativeAdOptions(adOptions);

            builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);

                    // adContainer is still null if no ad has loaded yet, so it is checked before
                    // it is hidden.
                    if (adContainer != null) {
                        adContainer.setVisibility(View.GONE);
                    }
                }

                @Override
                public void d() {
                    super.d();
                    // Same null check, because this callback can arrive before an ad view has been
                    // inflated.
                    if (adContainer != null) {

                        adContainer.setVisibility(View.VISIBLE);
                    }
                }
            });

            // Create ad request and load native ad
            AdRequest adRequest = new AdRequest.Builder().build();
            // Any exception from initialisation or building the request is caught below, so a
            // failed ad setup never stops the splash flow.
            AdLoader adLoader = builder.build();
            adLoader.loadAd(adRequest);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each asset view must be registered with adView before setNativeAd, which is what ties
     * them to the ad.
     */
    public final void populateNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Set the media view.
        adView.setMediaView(adView.findViewById(R.id.ad_media));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.e());

        // The remaining assets are hidden when the ad does not provide them.
        if (nativeAd.c() == null) {
            // Each optional asset is either hidden or both filled and made visible; the headline
            // above is set without a null check.
            adView.getBodyView().setVisibility(View.GONE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.c());
        }

        if (nativeAd.d() == null) {
            adView.getCallToActionView().setVisibility(View.GONE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.d());
        }

        if (nativeAd.f() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.f().a());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.h() == null) {
            adView.getPriceView().setVisibility(View.GONE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.h());
        }

        if (nativeAd.j() == null) {
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.j());
        }

        if (nativeAd.i() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.i().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.b() == null) {
            adView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.b());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Called after every asset view has been registered and filled.
        adView.setNativeAd(nativeAd);

        VideoController vc = nativeAd.k();


        // The callback registered below only defers to the base behaviour of a.
        if (vc.a()) {
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {@Override
            public void a() {
                super.a();
            }});
        }
    }

    /**
     * A pending timeout is cancelled before posting, so only one launch is ever queued; onStop
     * and onDestroy remove it.
     */
    public final void scheduleTimeout() {
        // Post a delayed runnable to launch the main activity after the specified timeout duration
        if (timeoutHandler != null && timeoutRunnable != null) {
            // Removing before posting turns a repeated call into a restart of the full delay
            // rather than a second launch.
            timeoutHandler.removeCallbacks(timeoutRunnable);
            timeoutHandler.postDelayed(timeoutRunnable, timeoutMillis);
        }
    }

    public final void cancelTimeout() {
        // The null check covers calls made before onCreate has created the handler and runnable.
        if (timeoutHandler != null && timeoutRunnable != null) {
            timeoutHandler.removeCallbacks(timeoutRunnable);
        }
    }

    public final void launchMainActivity() {
        try {
            // MainActivity is started before this activity finishes, and Mainsdk is notified last;
            // any exception, including one from that notification, is ignored.
            startActivity(new Intent(Splash.this, MainActivity.class));
            finish();
            Mainsdk.instance.onSplashFinished();
        } catch (Exception ignore) {
        }
    }

}
