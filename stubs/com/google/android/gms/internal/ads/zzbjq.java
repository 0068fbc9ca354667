// Stand-in for Google Mobile Ads' SDK: initialising it only tells the listener that it is ready.
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class zzbjq {
    private static final zzbjq instance = new zzbjq();

    public static zzbjq b() {
        return instance;
    }

    public void d(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete();
    }
}
