// Stand-in for the consent SDK: shows a loaded consent form.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import com.google.android.ump.ConsentForm;

public final class zzbl {
    private final Activity activity;
    private final ConsentForm.OnConsentFormDismissedListener listener;

    public zzbl(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void a(ConsentForm form) {
        form.show(activity, listener);
    }
}
