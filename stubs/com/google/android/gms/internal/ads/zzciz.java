// Stand-in for Google Mobile Ads' logger.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zzciz {
    private zzciz() {}

    /** Logs that an ads call failed, at that level. */
    public static void g(int level) {
        Log.println(level, "Ads", "An ads call failed.");
    }
}
