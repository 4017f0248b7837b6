// Stand-in for com.google.android.gms.tasks.Task (play-services-tasks AAR): a result or failure that
// is finished at once or later (TaskCompletionSource); listeners are called on the main looper, as
// Play services does, and continuations chain one task on another.
package com.google.android.gms.tasks

import android.os.Handler
import android.os.Looper

fun interface OnCompleteListener<T> {
    fun onComplete(task: Task<T>)
}

fun interface OnFailureListener {
    fun onFailure(e: Exception)
}

fun interface Continuation<T, R> {
    fun then(task: Task<T>): R
}

open class Task<T> internal constructor() {
    private val main = Handler(Looper.getMainLooper())
    private var done = false
    private var value: T? = null
    private var failure: Exception? = null
    private val waiting = mutableListOf<() -> Unit>()

    val isComplete: Boolean get() = synchronized(this) { done }

    val isSuccessful: Boolean get() = synchronized(this) { done && failure == null }

    @Suppress("UNCHECKED_CAST")
    val result: T get() = synchronized(this) {
        check(done) { "Task is not yet complete" }
        failure?.let { throw IllegalStateException(it) }
        value as T
    }

    val exception: Exception? get() = synchronized(this) { failure }

    internal fun finish(result: T?, error: Exception?) {
        val listeners = synchronized(this) {
            check(!done) { "Task is already complete" }
            done = true
            value = result
            failure = error
            waiting.toList().also { waiting.clear() }
        }
        listeners.forEach { main.post(it) }
    }

    private fun whenDone(action: () -> Unit) {
        synchronized(this) {
            if (!done) {
                waiting += action
                return
            }
        }
        main.post(action)
    }

    fun addOnCompleteListener(listener: OnCompleteListener<T>): Task<T> = apply { whenDone { listener.onComplete(this) } }

    fun addOnSuccessListener(listener: OnSuccessListener<in T>): Task<T> = apply { whenDone { if (exception == null) listener.onSuccess(result) } }

    fun addOnFailureListener(listener: OnFailureListener): Task<T> = apply { whenDone { exception?.let(listener::onFailure) } }

    /** The task that [next] returns once this one succeeds; a failure passes on unchanged. */
    fun <R> onSuccessTask(next: SuccessContinuation<T, R>): Task<R> {
        val source = TaskCompletionSource<R>()
        whenDone {
            val error = exception
            if (error != null) {
                source.setException(error)
            } else {
                runCatching { next.then(result) }
                    .onSuccess { it.addOnCompleteListener { done -> done.exception?.let(source::setException) ?: source.setResult(done.result) } }
                    .onFailure { source.setException(it as? Exception ?: RuntimeException(it)) }
            }
        }
        return source.task
    }

    /** The result of [next], run once this task finishes, whether it succeeded or failed. */
    fun <R> continueWith(next: Continuation<T, R>): Task<R> {
        val source = TaskCompletionSource<R>()
        whenDone {
            runCatching { next.then(this) }
                .onSuccess(source::setResult)
                .onFailure { source.setException(it as? Exception ?: RuntimeException(it)) }
        }
        return source.task
    }
}

/** Makes a task and finishes it later, from any thread. */
class TaskCompletionSource<T> {
    val task = Task<T>()

    fun setResult(result: T) = task.finish(result, null)

    fun setException(e: Exception) = task.finish(null, e)
}

/** A task that has already finished with a value or failed. */
object CompletedTask {
    @JvmStatic fun <T> of(value: T): Task<T> = Task<T>().apply { finish(value, null) }

    @JvmStatic fun <T> failed(failure: Exception): Task<T> = Task<T>().apply { finish(null, failure) }
}
