package app.pageview

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * When the Activity (or Fragment) starts up, this ViewModel will enqueue a pageview after a debounce interval has passed.
 *
 * However, if a configuration change occurs in this activity, no page view is logged.
 */
class PageViewEmitter : ViewModel(), DefaultLifecycleObserver {
    /**
     * The unbounded buffer means emit never suspends; with no replay, values emitted while nobody
     * collects are dropped.
     */
    val pageViewChannel = MutableSharedFlow<Unit>(extraBufferCapacity = Int.MAX_VALUE)

    private var wasChangingConfigurations: Boolean = false
    private var emitJob: Job? = null

    override fun onStart(owner: LifecycleOwner) {
        // Set by the previous owner's onStop; the ViewModel outlives recreation, so the recreated
        // owner's start is skipped.
        val isConfigChange = wasChangingConfigurations
        if (!isConfigChange) {
            emitJob = viewModelScope.launch {
                // Debounce: a stop within 300 ms cancels this job, so brief starts log nothing.
                delay(300L)
                pageViewChannel.emit(Unit)
            }
        }
        // Reset so a later ordinary start counts again.
        wasChangingConfigurations = false
    }

    override fun onStop(owner: LifecycleOwner) {
        emitJob?.cancel()
        // A fragment without an activity counts as not changing configuration.
        wasChangingConfigurations = owner.isActivityChangingConfigurations()
    }

    companion object {
        fun LifecycleOwner.isActivityChangingConfigurations(): Boolean {
            return when (this) {
                is ComponentActivity -> isChangingConfigurations
                is Fragment -> activity?.isChangingConfigurations ?: false
                else -> false
            }
        }
    }
}
