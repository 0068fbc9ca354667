// Stand-in for Google's datatransport runtime: counts of dropped events, kept in memory.
package com.google.android.datatransport.runtime.scheduling.persistence;

import java.util.HashMap;
import java.util.Map;

public final class ClientHealthMetricsStore {
    /** Dropped events by reason. */
    public final Map<String, Long> dropped = new HashMap<>();

    /** Clears the counts. */
    public void resetClientMetrics() {
        dropped.clear();
    }

    /** A copy of the counts. */
    public Map<String, Long> loadClientMetrics() {
        return new HashMap<>(dropped);
    }
}
