// Stand-in for Firebase Crashlytics' helpers.
package com.google.firebase.crashlytics.internal.common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Utils {
    /** Runs task continuations. */
    public static final ExecutorService a = Executors.newSingleThreadExecutor();

    private Utils() {}
}
