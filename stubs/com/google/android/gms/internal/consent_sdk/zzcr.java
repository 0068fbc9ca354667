// Stand-in for the consent SDK: checks that a call is made on the main thread.
package com.google.android.gms.internal.consent_sdk;

import android.os.Looper;

public final class zzcr {
    private zzcr() {}

    public static void a() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called on the main UI thread.");
        }
    }
}
