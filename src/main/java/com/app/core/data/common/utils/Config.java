package com.app.core.data.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * State shared by the screens: which MainActivity view is shown, and the country names that server
 * codes stand for.
 */
public class Config {
    public enum Screen {CONNECT_SERVER, SELECT_SERVER}

    /**
     * Null until something sets it; launching Splash sets CONNECT_SERVER.
     */
    public static Screen currentScreen;

    public static View optimalServerButton;

    /**
     * Every ISO country, with its name in the device's language.
     */
    public static final List<Country> countries = new ArrayList<>();

    static {
        for (String code : Locale.getISOCountries()) {
            // Names are taken once, in the default locale when the class first loads. A later
            // change of device language does not rename them.
            countries.add(new Country(code, new Locale("", code).getDisplayCountry()));
        }
    }

    public static class Country {
        public final String countryCode;
        public final String countryName;

        Country(String countryCode, String countryName) {
            this.countryCode = countryCode;
            this.countryName = countryName;
        }
    }

    public static void setOptimalServerButton(View button) {
        optimalServerButton = button;
    }

    /**
     * Opens this app's store page, when some app can show it.
     */
    public static void rateApp(Activity activity) {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
        // Without this check, startActivity throws ActivityNotFoundException when no app handles
        // the link.
        if (i.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(i);
        }
    }
}
