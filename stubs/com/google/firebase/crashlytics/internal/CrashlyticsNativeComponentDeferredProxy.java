// Stand-in for Firebase Crashlytics: holds the native component once it arrives.
package com.google.firebase.crashlytics.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class CrashlyticsNativeComponentDeferredProxy {
    /** The provider used while no native session exists. */
    public static final NativeSessionFileProvider c = new NativeSessionFileProvider() {};

    public final AtomicReference<CrashlyticsNativeComponent> b = new AtomicReference<>();
}
