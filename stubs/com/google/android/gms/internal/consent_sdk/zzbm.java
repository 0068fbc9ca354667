// Stand-in for the consent SDK: reports a form that failed to load as dismissed with its error.
package com.google.android.gms.internal.consent_sdk;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class zzbm {
    private final ConsentForm.OnConsentFormDismissedListener listener;

    public zzbm(ConsentForm.OnConsentFormDismissedListener listener) {
        this.listener = listener;
    }

    public void a(FormError error) {
        listener.onConsentFormDismissed(error);
    }
}
