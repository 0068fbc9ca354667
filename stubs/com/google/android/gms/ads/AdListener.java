// Stand-in for Google Mobile Ads: told what happens to an ad.
package com.google.android.gms.ads;

public abstract class AdListener {
    /** The ad failed to load. */
    public void f(LoadAdError error) {
    }

    /** The ad was shown. */
    public void g() {
    }

    /** The ad loaded. */
    public void h() {
    }
}
