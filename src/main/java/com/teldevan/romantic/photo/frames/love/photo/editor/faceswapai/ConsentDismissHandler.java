/*
 * When the consent form is dismissed or skipped, hands the SplashActivity and a new
 * AdsInitListener to zzbjq.b().d, but only if consent allows ads and at most once per activity.
 */
package com.teldevan.romantic.photo.frames.love.photo.editor.faceswapai;

import com.google.android.gms.internal.ads.zzbjq;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentDismissHandler implements ConsentForm.OnConsentFormDismissedListener {
    public final SplashActivity activity;

    public ConsentDismissHandler(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        SplashActivity splashActivity = this.activity;
        // The FormError is ignored; getAndSet(true) lets only the first call made while ads are
        // allowed go through, so repeat dismissals do nothing.
        if (splashActivity.consentInformation.canRequestAds() && !splashActivity.adsInitStarted.getAndSet(true)) {
            zzbjq.b().d(splashActivity, new SplashActivity.AdsInitListener());
        }
    }
}
