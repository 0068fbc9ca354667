// Stand-in for Firebase Crashlytics: the files of a native session.
package com.google.firebase.crashlytics.internal;

public interface NativeSessionFileProvider {
}
