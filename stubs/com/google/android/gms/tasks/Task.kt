// Stand-in for com.google.android.gms.tasks.Task (play-services-tasks AAR): a finished result or
// failure; listeners are called on the main looper, as Play services does.
package com.google.android.gms.tasks

import android.os.Handler
import android.os.Looper

fun interface OnCompleteListener<T> {
    fun onComplete(task: Task<T>)
}

fun interface OnSuccessListener<T> {
    fun onSuccess(result: T)
}

fun interface OnFailureListener {
    fun onFailure(e: Exception)
}

abstract class Task<T> {
    abstract val isComplete: Boolean
    abstract val isSuccessful: Boolean
    abstract val result: T
    abstract val exception: Exception?

    abstract fun addOnCompleteListener(listener: OnCompleteListener<T>): Task<T>
    abstract fun addOnSuccessListener(listener: OnSuccessListener<in T>): Task<T>
    abstract fun addOnFailureListener(listener: OnFailureListener): Task<T>
}

/** A task that has already finished with [value] or failed with [failure]. */
class CompletedTask<T> private constructor(private val value: T?, private val failure: Exception?) : Task<T>() {
    private val main = Handler(Looper.getMainLooper())

    override val isComplete get() = true

    override val isSuccessful get() = failure == null

    @Suppress("UNCHECKED_CAST")
    override val result: T get() = if (failure == null) value as T else throw IllegalStateException(failure)

    override val exception get() = failure

    override fun addOnCompleteListener(listener: OnCompleteListener<T>) = apply { main.post { listener.onComplete(this) } }

    override fun addOnSuccessListener(listener: OnSuccessListener<in T>) = apply { if (failure == null) main.post { listener.onSuccess(result) } }

    override fun addOnFailureListener(listener: OnFailureListener) = apply { failure?.let { main.post { listener.onFailure(it) } } }

    companion object {
        @JvmStatic fun <T> of(value: T): Task<T> = CompletedTask(value, null)
        @JvmStatic fun <T> failed(failure: Exception): Task<T> = CompletedTask(null, failure)
    }
}
