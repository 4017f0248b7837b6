// Stand-in for com.google.android.gms.tasks.SuccessContinuation (play-services-tasks AAR); in Java, as the
// library's, so that a Task<Void>'s null result reaches a Kotlin lambda.
package com.google.android.gms.tasks;

public interface SuccessContinuation<T, R> {
    Task<R> then(T result);
}
