// Stand-in for Google Mobile Ads: loads a native ad. No ad server: it serves the ad its caller gave it, if any.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.internal.ads.zzbey;
import com.google.android.gms.internal.ads.zzcav;
import com.google.android.gms.internal.ads.zzcbc;

public final class AdLoader {
    /** The native ad to serve; null means no fill. */
    public static zzcav fill;

    private final Delegate delegate;

    AdLoader(Delegate delegate) {
        this.delegate = delegate;
    }

    public void loadAd(AdRequest request) {
        if (fill != null) {
            delegate.loaded.a.onNativeAdLoaded(fill);
        } else if (delegate.adListener != null) {
            delegate.adListener.a.onAdFailedToLoad(new LoadAdError(3, "No fill."));
        }
    }

    public static final class Builder {
        public final Delegate b = new Delegate();

        /**
         * The context and ad unit id are ignored here.
         */
        public Builder(Context context, String adUnitId) {
        }

        /**
         * The options are ignored; the real builder applies them to the ads it loads.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(b);
        }
    }

    /** Holds the listeners of a load. */
    public static final class Delegate {
        zzcbc loaded;
        zzbey adListener;

        public void l2(zzcbc onLoaded) throws RemoteException {
            loaded = onLoaded;
        }

        public void B4(zzbey listener) throws RemoteException {
            adListener = listener;
        }
    }
}
