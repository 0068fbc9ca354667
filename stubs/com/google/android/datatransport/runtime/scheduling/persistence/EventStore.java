// Stand-in for Google's datatransport runtime: the pending events, kept in memory by transport context.
package com.google.android.datatransport.runtime.scheduling.persistence;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class EventStore {
    /** Each transport context's pending events, as the times they expire (ms). */
    public final Map<String, List<Long>> events = new LinkedHashMap<>();

    /** Drops the expired events; returns how many were dropped. */
    public int cleanUp() {
        long now = System.currentTimeMillis();
        int dropped = 0;
        for (Iterator<List<Long>> it = events.values().iterator(); it.hasNext(); ) {
            List<Long> expiries = it.next();
            int before = expiries.size();
            expiries.removeIf(expiry -> expiry < now);
            dropped += before - expiries.size();
            if (expiries.isEmpty()) {
                it.remove();
            }
        }
        return dropped;
    }

    /** The transport contexts that have pending events. */
    public Iterable<String> loadActiveContexts() {
        return new ArrayList<>(events.keySet());
    }
}
