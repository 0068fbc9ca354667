// Stand-in for Firebase App Check: when the token is to be refreshed next.
package com.google.firebase.appcheck.internal;

public final class TokenRefreshManager {
    /** The next refresh time, in ms. */
    public volatile long nextRefreshTimeMillis;
}
