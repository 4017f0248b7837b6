// Stand-in for androidx.activity's back handling (OnBackPressedCallback, OnBackPressedDispatcher,
// OnBackPressedDispatcherOwner, addCallback; androidx.activity:activity, an AAR): callbacks run
// last-added first; with no enabled callback the fallback (the activity's own back) runs.
package androidx.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Only handleOnBackPressed exists here; the androidx class also has handleOnBackStarted,
 * handleOnBackProgressed and handleOnBackCancelled for predictive back, and this dispatcher has
 * none of them.
 */
abstract class OnBackPressedCallback(enabled: Boolean) {
    internal val cancellables = ArrayList<() -> Unit>()

    var isEnabled: Boolean = enabled
        set(value) {
            field = value
            enabledChanged?.invoke()
        }

    internal var enabledChanged: (() -> Unit)? = null

    abstract fun handleOnBackPressed()

    fun remove() {
        for (cancel in cancellables.toList()) cancel()
        cancellables.clear()
    }
}

interface OnBackPressedDispatcherOwner : LifecycleOwner {
    val onBackPressedDispatcher: OnBackPressedDispatcher
}

class OnBackPressedDispatcher(private val fallbackOnBackPressed: Runnable? = null) {
    private val callbacks = ArrayDeque<OnBackPressedCallback>()

    fun addCallback(onBackPressedCallback: OnBackPressedCallback) {
        callbacks.addLast(onBackPressedCallback)
        onBackPressedCallback.cancellables.add { callbacks.remove(onBackPressedCallback) }
    }

    fun addCallback(owner: LifecycleOwner, onBackPressedCallback: OnBackPressedCallback) {
        val lifecycle = owner.lifecycle
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
        var added = false
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> if (!added) {
                    added = true
                    callbacks.addLast(onBackPressedCallback)
                }
                Lifecycle.Event.ON_STOP -> if (added) {
                    added = false
                    callbacks.remove(onBackPressedCallback)
                }
                Lifecycle.Event.ON_DESTROY -> onBackPressedCallback.remove()
                else -> Unit
            }
        }
        lifecycle.addObserver(observer)
        onBackPressedCallback.cancellables.add {
            lifecycle.removeObserver(observer)
            callbacks.remove(onBackPressedCallback)
            added = false
        }
    }

    fun hasEnabledCallbacks(): Boolean = callbacks.any { it.isEnabled }

    fun onBackPressed() {
        val callback = callbacks.lastOrNull { it.isEnabled }
        if (callback != null) {
            callback.handleOnBackPressed()
            return
        }
        fallbackOnBackPressed?.run()
    }
}

fun OnBackPressedDispatcher.addCallback(
    owner: LifecycleOwner? = null,
    enabled: Boolean = true,
    onBackPressed: OnBackPressedCallback.() -> Unit,
): OnBackPressedCallback {
    val callback = object : OnBackPressedCallback(enabled) {
        override fun handleOnBackPressed() {
            onBackPressed()
        }
    }
    if (owner != null) addCallback(owner, callback) else addCallback(callback)
    return callback
}
