// Stand-in for the consent SDK: builds a consent form from its specification and loads it.
package com.google.android.gms.internal.consent_sdk;

import com.google.android.ump.ConsentForm;

public final class zzav {
    private zzbp formSpec;

    public void b(zzbp spec) {
        formSpec = spec;
    }

    /** The built form component. */
    public zzav a() {
        return this;
    }

    /** Its loader. */
    public zzav zza() {
        return this;
    }

    /** Loads the form and hands it to onLoaded, or the error to onFailed. */
    public void b(zzbl onLoaded, zzbm onFailed) {
        if (formSpec == null) {
            onFailed.a(new zzg(3, "No available form can be built.").a());
        } else {
            onLoaded.a(new ConsentForm());
        }
    }
}
