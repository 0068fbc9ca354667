// Stand-in for Firebase Remote Config: the file a config is stored in.
package com.google.firebase.remoteconfig.internal;

import android.content.Context;

public final class ConfigStorageClient {
    public final Context a;
    /** The file name, in the app's files folder. */
    public final String b;

    public ConfigStorageClient(Context context, String fileName) {
        this.a = context;
        this.b = fileName;
    }
}
