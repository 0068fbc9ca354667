// Stand-in for Google Mobile Ads: a full-screen ad. Every load fills; showing it only marks it shown.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public final class InterstitialAd {
    public final String adUnitId;
    public boolean shown;

    private InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        // Fills at once; the real load is asynchronous and can fail.
        callback.onAdLoaded(new InterstitialAd(adUnitId));
    }

    /** Shows the ad over the activity. */
    public void show(Activity activity) {
        shown = true;
    }
}
