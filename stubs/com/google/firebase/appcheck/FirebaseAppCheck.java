// Stand-in for Firebase App Check: the app's one App Check instance.
package com.google.firebase.appcheck;

import com.google.android.gms.tasks.Task;
import com.google.firebase.appcheck.internal.DefaultFirebaseAppCheck;

public abstract class FirebaseAppCheck {
    private static FirebaseAppCheck instance;

    public interface AppCheckListener {
        void onAppCheckTokenChanged();
    }

    public static synchronized FirebaseAppCheck getInstance() {
        if (instance == null) {
            // Library takes it from FirebaseApp; this one runs background work inline.
            instance = new DefaultFirebaseAppCheck(Runnable::run);
        }
        return instance;
    }

    /** The current token, or a new one when forced or when there is none. */
    public abstract Task<AppCheckToken> getAppCheckToken(boolean forceRefresh);
}
