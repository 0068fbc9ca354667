// Stand-in for Google Mobile Ads: a native ad's assets; a null asset is one the ad lacks.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.internal.ads.zzcav;

public abstract class NativeAd {
    public String advertiser;
    public String body;
    public String callToAction;
    public String headline;
    public Image icon;
    public MediaContent mediaContent = new MediaContent(null);
    public String price;
    public Double starRating;
    public String store;

    public interface OnNativeAdLoadedListener {
        void a(zzcav nativeAd);
    }

    public static final class Image {
        public final Drawable b;

        public Image(Drawable drawable) {
            this.b = drawable;
        }
    }

    public String a() {
        return advertiser;
    }

    public String b() {
        return body;
    }

    public String c() {
        return callToAction;
    }

    public String d() {
        return headline;
    }

    public Image e() {
        return icon;
    }

    public MediaContent f() {
        return mediaContent;
    }

    public String g() {
        return price;
    }

    public Double h() {
        return starRating;
    }

    public String i() {
        return store;
    }
}
