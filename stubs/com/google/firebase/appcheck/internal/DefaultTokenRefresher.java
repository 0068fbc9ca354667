// Stand-in for Firebase App Check: refreshes the token, and after a failure again later.
package com.google.firebase.appcheck.internal;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

import unnamed.DispatchingCallback;

public final class DefaultTokenRefresher {
    private final DefaultFirebaseAppCheck appCheck;
    public final ScheduledExecutorService scheduledExecutorService;
    /** The scheduled refresh. */
    public volatile ScheduledFuture<?> refreshFuture;
    /** The current backoff in seconds; -1 before the first failure. */
    public volatile long delayAfterFailureSeconds = -1;

    public DefaultTokenRefresher(DefaultFirebaseAppCheck appCheck, ScheduledExecutorService scheduledExecutor) {
        this.appCheck = appCheck;
        this.scheduledExecutorService = scheduledExecutor;
    }

    /** Cancels the scheduled refresh. */
    public void cancel() {
        if (refreshFuture != null && !refreshFuture.isDone()) {
            refreshFuture.cancel(false);
        }
    }

    /** Refreshes now; a failure is reported back here. */
    public void onRefresh() {
        appCheck.getAppCheckToken(true).addOnFailureListener(new DispatchingCallback(0, this));
    }
}
