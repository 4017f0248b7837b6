package app.player2

import java.util.concurrent.ScheduledExecutorService

/**
 * Provides a factory method to create a [Scheduler] instance.
 */
object SchedulerProvider {
  /**
   * Creates a [Scheduler] backed by the provided [ScheduledExecutorService].
   */
  fun createScheduler(executor: ScheduledExecutorService): Scheduler =
    MainThreadScheduler(executor)
}
