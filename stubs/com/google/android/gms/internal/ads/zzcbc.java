// Stand-in for Google Mobile Ads: carries the loaded-ad listener into the loader.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public final class zzcbc {
    public final NativeAd.OnNativeAdLoadedListener a;

    public zzcbc(NativeAd.OnNativeAdLoadedListener listener) {
        this.a = listener;
    }
}
