// Stand-in for Google Mobile Ads: a native ad's assets; a null asset is one the ad lacks.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;

public abstract class NativeAd {
    /**
     * The caller sets these public fields directly; the real NativeAd is abstract and exposes its
     * assets only through the getters.
     */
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
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public static final class Image {
        private final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getHeadline() {
        return headline;
    }

    public Image getIcon() {
        return icon;
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    public String getPrice() {
        return price;
    }

    public Double getStarRating() {
        return starRating;
    }

    public String getStore() {
        return store;
    }
}
