// Stand-in for the ad SDK (an ad service): nothing is fetched; only ads that a test queued are served. See README.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A banner. No banner is ever filled, so it stays empty.
 */
public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Requests nothing; the real AdView fetches a banner.
     */
    public void a(AdRequest request) {
    }
}
