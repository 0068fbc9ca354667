// Stand-in for Firebase Crashlytics' logger.
package com.google.firebase.crashlytics.internal;

import android.util.Log;

public final class Logger {
    private static final Logger DEFAULT_LOGGER = new Logger("FirebaseCrashlytics");

    private final String tag;

    Logger(String tag) {
        this.tag = tag;
    }

    public static Logger getLogger() {
        return DEFAULT_LOGGER;
    }

    /** Whether a message of this level is logged. */
    public boolean canLog(int level) {
        return level >= Log.INFO || Log.isLoggable(tag, level);
    }
}
