// Stand-in for the ad SDK (an ad service): nothing is fetched; only ads that a test queued are served. See README.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /**
     * Starts the SDK for the app id; the stand-in has nothing to start.
     */
    public static void a(Context context, String appId) {
    }
}
