// Stand-in for com.google.android.gms.tasks.OnSuccessListener (play-services-tasks AAR); in Java, as the
// library's, so that a Task<Void>'s null result reaches a Kotlin lambda.
package com.google.android.gms.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
