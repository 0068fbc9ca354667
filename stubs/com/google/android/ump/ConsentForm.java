// Stand-in for the consent SDK (UMP): the consent form. Showing it records the user's consent.
package com.google.android.ump;

import android.app.Activity;

import com.google.android.gms.internal.consent_sdk.zza;

public final class ConsentForm {
    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }

    public void show(Activity activity, OnConsentFormDismissedListener listener) {
        // Consent is always granted and the listener runs at once, with no form on screen.
        zza.a(activity).b().canRequestAds = true;
        listener.onConsentFormDismissed(null);
    }
}
