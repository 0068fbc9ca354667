// Stand-in for Firebase Crashlytics: the native crash component.
package com.google.firebase.crashlytics.internal;

public interface CrashlyticsNativeComponent {
}
