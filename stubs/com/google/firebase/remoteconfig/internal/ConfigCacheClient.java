// Stand-in for Firebase Remote Config: a config kept in memory and in a file.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;

public final class ConfigCacheClient {
    public final ConfigStorageClient b;
    /** The cached config. */
    public Task<ConfigContainer> c;

    public ConfigCacheClient(ConfigStorageClient storageClient) {
        this.b = storageClient;
    }
}
