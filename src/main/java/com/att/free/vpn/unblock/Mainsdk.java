package com.att.free.vpn.unblock;

import android.app.Application;

/**
 * The application: keeps the running instance for the screens that call it.
 */
public class Mainsdk extends Application {
    public static Mainsdk instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set only once onCreate has run; read before that, it is null.
        instance = this;
    }

    /**
     * Splash calls this once it has opened MainActivity; the app has nothing more to do then.
     */
    public void onSplashFinished() {
    }
}
