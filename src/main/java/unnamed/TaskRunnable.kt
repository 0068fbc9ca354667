/*
 * Acts only for kind 5, writing value into the storedToken of the DefaultFirebaseAppCheck target;
 * other kinds do nothing, and a null value fails the cast.
 */
package unnamed

import com.google.firebase.appcheck.AppCheckToken
import com.google.firebase.appcheck.internal.DefaultFirebaseAppCheck

/**
 * Background work for a target. Kind 5 saves an App Check token in the App Check store.
 */
class TaskRunnable(
    private val kind: Int,
    private val target: Any,
    private val value: Any?
) : Runnable {
    override fun run() {
        if (kind == 5) {
            (target as DefaultFirebaseAppCheck).storedToken = value as AppCheckToken
        }
    }
}
