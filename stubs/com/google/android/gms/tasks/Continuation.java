// Stand-in for Google Play services tasks: a value made from a completed task.
package com.google.android.gms.tasks;

public interface Continuation<T, R> {
    R then(Task<T> task) throws Exception;
}
