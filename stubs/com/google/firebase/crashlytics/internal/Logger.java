// Stand-in for Firebase Crashlytics' logger.
package com.google.firebase.crashlytics.internal;

import android.util.Log;

public final class Logger {
    public static final Logger b = new Logger("FirebaseCrashlytics");

    private final String tag;

    Logger(String tag) {
        this.tag = tag;
    }

    /** Whether a message of this level is logged. */
    public boolean a(int level) {
        return level >= Log.INFO || Log.isLoggable(tag, level);
    }
}
