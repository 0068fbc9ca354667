// Stand-in for Firebase App Check: a token.
package com.google.firebase.appcheck;

public abstract class AppCheckToken {
    /** The token itself. */
    public abstract String getToken();
}
