// Stand-in for the consent SDK: provides the consent form, when its caller gave one.
package com.google.android.gms.internal.consent_sdk;

import java.util.concurrent.atomic.AtomicReference;

public final class zzbn {
    /** Makes the form's builder. */
    public final zzdr a = zzav::new;
    /** The form's specification; null when no form is available. */
    public final AtomicReference<zzbp> c = new AtomicReference<>();
}
