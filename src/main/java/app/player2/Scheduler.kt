package app.player2

/**
 * Runs an action after a delay; the returned task can be cancelled until it has run.
 */
interface Scheduler {
  fun schedule(delayMillis: Long, action: () -> Unit): ScheduledTask

  interface ScheduledTask {
    fun cancel()

    val isDone: Boolean

    companion object {
      /** True when no task was scheduled or the scheduled one is done. */
      val ScheduledTask?.isNullOrDone: Boolean get() = this == null || isDone
    }
  }
}
