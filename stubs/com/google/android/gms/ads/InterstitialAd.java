// Stand-in for the ad SDK (an ad service): nothing is fetched; only ads that a test queued are served. See README.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A full-screen ad. A load is filled only when a test queued one; shown, it is closed on the next
 * turn of the main loop, which tells the listener's a().
 */
public class InterstitialAd {
    private static int queued;

    private boolean loaded;
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    /**
     * A test's own call: a later load is filled.
     */
    public static void queue() {
        queued++;
    }

    public void a(String adUnitId) {
    }

    /**
     * Filled at once, telling no listener; the real ad loads asynchronously.
     */
    public void a(AdRequest request) {
        if (queued > 0) {
            queued--;
            loaded = true;
        }
    }

    public boolean b() {
        return loaded;
    }

    public void c() {
        loaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.a();
                }
            }
        });
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }
}
