// Stand-in for Firebase App Check: the token result that listeners are given.
package com.google.firebase.appcheck.internal;

public final class DefaultAppCheckTokenResult {
    public final String token;

    public DefaultAppCheckTokenResult(String token) {
        this.token = token;
    }
}
