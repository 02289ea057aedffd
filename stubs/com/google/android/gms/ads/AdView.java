/*
 * Stand-in for the ad service's banner view (not served by any registry here). It serves no ad:
 * it stays an empty container, so it takes no room on the screen.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    /**
     * Ignores adSize and adUnitId, which the real AdView reads.
     */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** No ad service here: the request is taken and nothing is shown. */
    public void loadAd(AdRequest adRequest) {
    }
}
