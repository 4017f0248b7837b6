/*
 * Merges the lifecycles of several observed owners into one LifecycleRegistry. Upward callbacks
 * set the registry state at once. Downward moves wait 300 ms through the Scheduler and apply only
 * if no remaining owner still holds the higher state. A matching upward callback cancels a pending
 * downward check.
 */
package app.player2

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.player2.Scheduler.ScheduledTask.Companion.isNullOrDone

/**
 * [LifecycleOwner] whose lifecycle follows the lifecycles of the owners it observes.
 *
 * Moving up (created, started, resumed) happens immediately. Moving down is delayed through
 * the [Scheduler] and only happens if no observed owner is still in the higher state; a later
 * move up cancels the pending move down.
 */
class LifecycleStateTracker(
  private val executor: Scheduler
) : DefaultLifecycleObserver, LifecycleOwner {
  /**
   * Holds the lifecycles of owners between onCreate and onDestroy. The deferred checks read only
   * this set, not the registry.
   */
  private val owners = mutableSetOf<Lifecycle>()
  private val registry = LifecycleRegistry(this)

  /**
   * Each field holds at most one pending check. A new check is scheduled only when the field is
   * null or its task is done.
   */
  private var startJob: Scheduler.ScheduledTask? = null
  private var resumeJob: Scheduler.ScheduledTask? = null
  private var stopJob: Scheduler.ScheduledTask? = null

  /**
   * Includes the tracker's own lifecycle, so an upward callback never lowers a state it already
   * holds. For example, when the tracker is already RESUMED, onStart keeps it RESUMED.
   */
  private fun ownerStates() = owners + lifecycle

  private fun scheduleCheck(function: () -> Unit) = executor.schedule(300L, function)

  override val lifecycle: LifecycleRegistry get() = registry

  override fun onCreate(owner: LifecycleOwner) {
    if (ownerStates().none { it.currentState.isAtLeast(Lifecycle.State.STARTED) }
    ) {
      registry.currentState = Lifecycle.State.CREATED
    }
    owners += owner.lifecycle
    stopJob?.cancel()
  }

  override fun onPause(owner: LifecycleOwner) {
    if (startJob.isNullOrDone) {
      startJob = scheduleCheck {
        if (owners.none { it.currentState.isAtLeast(Lifecycle.State.RESUMED) }
        ) {
          registry.currentState = Lifecycle.State.STARTED
        }
      }
    }
  }

  override fun onStart(owner: LifecycleOwner) {
    if (ownerStates().none { it.currentState.isAtLeast(Lifecycle.State.RESUMED) }
    ) {
      registry.currentState = Lifecycle.State.STARTED
    }
    // resumeJob is the pending drop to CREATED that onStop scheduled.
    resumeJob?.cancel()
  }

  override fun onResume(owner: LifecycleOwner) {
    registry.currentState = Lifecycle.State.RESUMED
    startJob?.cancel()
  }

  override fun onStop(owner: LifecycleOwner) {
    if (resumeJob.isNullOrDone) {
      resumeJob = scheduleCheck {
        if (owners.none { it.currentState.isAtLeast(Lifecycle.State.STARTED) }
        ) {
          registry.currentState = Lifecycle.State.CREATED
        }
      }
    }
  }

  override fun onDestroy(owner: LifecycleOwner) {
    if (stopJob.isNullOrDone) {
      stopJob = scheduleCheck {
        if (owners.none { it.currentState.isAtLeast(Lifecycle.State.CREATED) }
        ) {
          registry.currentState = Lifecycle.State.DESTROYED
        }
      }
    }
    // The owner is removed at once, so the deferred check counts only owners that are still alive.
    owners.remove(owner.lifecycle)
  }
}
