// Stand-in for Firebase Remote Config: fetches configs.
package com.google.firebase.remoteconfig.internal;

import java.util.concurrent.TimeUnit;

public final class ConfigFetchHandler {
    /** The shortest time between fetches, in seconds. */
    public static final long k = TimeUnit.HOURS.toSeconds(12);

    /** The answer to a fetch. */
    public static final class FetchResponse {
    }
}
