// Stand-in for Google Mobile Ads: carries an ad listener into the loader.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.AdListener;

public final class zzbey {
    public final AdListener a;

    public zzbey(AdListener listener) {
        this.a = listener;
    }
}
