// Stand-in for the ad SDK (an ad service): nothing is fetched; only ads that a test queued are served. See README.
package com.google.android.gms.ads;

/**
 * Told of an ad's life: a() closed, d() loaded, onAdFailedToLoad with an error code.
 */
public abstract class AdListener {
    public void a() {
    }

    public void d() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
