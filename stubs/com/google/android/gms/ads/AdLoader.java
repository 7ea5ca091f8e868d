// Stand-in for the ad SDK (an ad service): nothing is fetched; only ads that a test queued are served. See README.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Loads native ads: each load takes the next queued ad, or reports no fill.
 */
public class AdLoader {
    /**
     * Static, so shared by every loader and kept across tests.
     */
    private static final Queue<UnifiedNativeAd> queued = new LinkedList<>();

    private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener adLoadedListener;
    private final AdListener adListener;

    AdLoader(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener adLoadedListener, AdListener adListener) {
        this.adLoadedListener = adLoadedListener;
        this.adListener = adListener;
    }

    /**
     * A test's own call: a later load delivers this ad.
     */
    public static void queue(UnifiedNativeAd ad) {
        queued.add(ad);
    }

    public void loadAd(AdRequest request) {
        // Answers synchronously here; the real loader answers later, asynchronously.
        UnifiedNativeAd ad = queued.poll();
        if (ad == null) {
            adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            return;
        }
        adLoadedListener.onUnifiedNativeAdLoaded(ad);
        adListener.d();
    }

    public static class Builder {
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener adLoadedListener;
        private AdListener adListener = new AdListener() {
        };

        public Builder(Context context, String adUnitId) {
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            adLoadedListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adLoadedListener, adListener);
        }
    }
}
