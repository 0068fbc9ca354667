// Stand-in for Google Mobile Ads: told what happens to an ad.
package com.google.android.gms.ads;

public abstract class AdListener {
    /** The ad failed to load. */
    public void onAdFailedToLoad(LoadAdError error) {
    }

    /** The ad was shown. */
    public void onAdImpression() {
    }

    /** The ad loaded. */
    public void onAdLoaded() {
    }
}
