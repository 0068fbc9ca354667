// Stand-in for Firebase App Check: refreshes the token, and after a failure again later.
package com.google.firebase.appcheck.internal;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

import unnamed.DispatchingCallback;

public final class DefaultTokenRefresher {
    private final DefaultFirebaseAppCheck appCheck;
    public final ScheduledExecutorService c;
    /** The scheduled refresh. */
    public volatile ScheduledFuture<?> d;
    /** The current backoff in seconds; -1 before the first failure. */
    public volatile long e = -1;

    public DefaultTokenRefresher(DefaultFirebaseAppCheck appCheck, ScheduledExecutorService scheduledExecutor) {
        this.appCheck = appCheck;
        this.c = scheduledExecutor;
    }

    /** Cancels the scheduled refresh. */
    public void a() {
        if (d != null && !d.isDone()) {
            d.cancel(false);
        }
    }

    /** Refreshes now; a failure is reported back here. */
    public void b() {
        appCheck.getAppCheckToken(true).addOnFailureListener(new DispatchingCallback(0, this));
    }
}
