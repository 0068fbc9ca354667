// Stand-in for Google's datatransport runtime: schedules uploads; it records the latest attempt per context.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import java.util.LinkedHashMap;
import java.util.Map;

public final class WorkScheduler {
    public final Map<String, Integer> scheduled = new LinkedHashMap<>();

    public void schedule(String transportContext, int attemptNumber) {
        scheduled.put(transportContext, attemptNumber);
    }
}
