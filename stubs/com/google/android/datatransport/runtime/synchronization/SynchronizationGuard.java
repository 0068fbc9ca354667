// Stand-in for Google's datatransport runtime: runs code that must not overlap with other storage work.
package com.google.android.datatransport.runtime.synchronization;

/**
 * Lacks the real interface's runCriticalSection method.
 */
public interface SynchronizationGuard {
    interface CriticalSection<T> {
        T execute();
    }
}
