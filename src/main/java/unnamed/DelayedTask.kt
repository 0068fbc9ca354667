/*
 * Does its work only for kind 1, casting target to DefaultTokenRefresher; other kinds do nothing,
 * and a target of another type makes the cast throw.
 */
package unnamed

import com.google.firebase.appcheck.internal.DefaultTokenRefresher

/**
 * Scheduled work for a target. Kind 1 refreshes the App Check token again.
 */
class DelayedTask(
    private val target: Any,
    private val kind: Int
) : Runnable {
    override fun run() {
        if (kind == 1) {
            (target as DefaultTokenRefresher).onRefresh()
        }
    }
}
