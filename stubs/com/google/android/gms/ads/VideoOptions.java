// Stand-in for Google Mobile Ads: how ad videos play.
package com.google.android.gms.ads;

public final class VideoOptions {
    public final boolean startMuted;

    public VideoOptions(Builder builder) {
        this.startMuted = builder.a;
    }

    public static final class Builder {
        /** Start muted. */
        public boolean a;
    }
}
