// Stand-in for the ad SDK (an ad service): nothing is fetched; only ads that a test queued are served. See README.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.VideoController;

/**
 * A native ad's assets; any but the headline may be missing (null).
 */
public class UnifiedNativeAd {
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }

    public static class Image {
        private final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable a() {
            return drawable;
        }
    }

    private final String headline, body, callToAction, price, store, advertiser;
    private final Image icon;
    private final Double stars;

    /**
     * Public so tests can build ads; the real class is abstract and comes only from a loader.
     */
    public UnifiedNativeAd(String headline, String body, String callToAction, Image icon, String price,
                           Double stars, String store, String advertiser) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.icon = icon;
        this.price = price;
        this.stars = stars;
        this.store = store;
        this.advertiser = advertiser;
    }

    /**
     * Destroys the ad; the stand-in holds nothing to free.
     */
    public void a() {
    }

    public String b() {
        return advertiser;
    }

    public String c() {
        return body;
    }

    public String d() {
        return callToAction;
    }

    public String e() {
        return headline;
    }

    public Image f() {
        return icon;
    }

    public String h() {
        return price;
    }

    public Double i() {
        return stars;
    }

    public String j() {
        return store;
    }

    public VideoController k() {
        return new VideoController();
    }
}
