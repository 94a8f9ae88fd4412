// Stand-in for the ad SDK's AdListener (no registry here serves that SDK): hears how a load ended.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
