// Stand-in for Firebase App Check's interop: told when the token changes.
package com.google.firebase.appcheck.interop;

public interface AppCheckTokenListener {
    void onAppCheckTokenChanged();
}
