// Stand-in for the consent SDK's entry point: the app's one consent state and form provider.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

import com.google.android.ump.ConsentInformation;

public final class zza {
    private static zza instance;

    private final ConsentInformation consentInformation = new ConsentInformation();
    private final zzbn formProvider = new zzbn();

    public static synchronized zza a(Context context) {
        if (instance == null) {
            instance = new zza();
        }
        return instance;
    }

    public ConsentInformation b() {
        return consentInformation;
    }

    public zzbn c() {
        return formProvider;
    }
}
