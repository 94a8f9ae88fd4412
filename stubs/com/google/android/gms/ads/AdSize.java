// Stand-in for the ad SDK's AdSize (no registry here serves that SDK): a banner's size in dp.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {

    /** The height of a phone's standard banner, in dp. */
    private static final int BANNER_HEIGHT = 50;

    final int width;
    final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** A banner as wide as the given width in dp, anchored at the edge of the screen. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, BANNER_HEIGHT);
    }
}
