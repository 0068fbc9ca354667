// Stand-in for Google Mobile Ads: options of a native ad.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

public final class NativeAdOptions {
    public final VideoOptions videoOptions;

    public NativeAdOptions(Builder builder) {
        this.videoOptions = builder.d;
    }

    public static final class Builder {
        public VideoOptions d;
    }
}
