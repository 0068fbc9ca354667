// Stand-in for Firebase Remote Config: fetches configs.
package com.google.firebase.remoteconfig.internal;

public final class ConfigFetchHandler {
    /** The answer to a fetch. */
    public static final class FetchResponse {
    }
}
