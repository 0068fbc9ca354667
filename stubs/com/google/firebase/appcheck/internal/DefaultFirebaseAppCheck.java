// Stand-in for Firebase App Check: holds the current token; no App Check provider is installed, so a new
// token can't be had.
package com.google.firebase.appcheck.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.appcheck.AppCheckToken;
import com.google.firebase.appcheck.FirebaseAppCheck;
import com.google.firebase.appcheck.interop.AppCheckTokenListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class DefaultFirebaseAppCheck extends FirebaseAppCheck {
    public final List<AppCheckTokenListener> appCheckTokenListenerList = new ArrayList<>();
    public final List<FirebaseAppCheck.AppCheckListener> appCheckListenerList = new ArrayList<>();
    public final TokenRefreshManager tokenRefreshManager = new TokenRefreshManager();
    /** Runs storage work off the caller's thread. */
    public final Executor backgroundExecutor;
    /** The token kept in storage. */
    public volatile AppCheckToken storedToken;
    /** The current token. */
    public volatile AppCheckToken cachedToken;

    public DefaultFirebaseAppCheck(Executor backgroundExecutor) {
        this.backgroundExecutor = backgroundExecutor;
    }

    @Override
    public Task<AppCheckToken> getAppCheckToken(boolean forceRefresh) {
        // Gives the cached token even once expired; the library checks expiry first.
        if (cachedToken != null && !forceRefresh) {
            return Tasks.forResult(cachedToken);
        }
        return Tasks.forException(new IllegalStateException("No AppCheckProvider installed."));
    }
}
