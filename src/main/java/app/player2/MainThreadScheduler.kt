package app.player2

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Future
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * Scheduler that dispatches actions onto the main thread after the requested delay.
 */
class MainThreadScheduler(
  private val executor: ScheduledExecutorService
) : Scheduler {
  /**
   * Posting through the main looper means every action runs on the main thread, whatever thread
   * the executor uses.
   */
  private val handler = Handler(Looper.getMainLooper())

  // Actions run after the requested delay.
  override fun schedule(delayMillis: Long, action: () -> Unit): Scheduler.ScheduledTask =
    wrapFuture(executor.schedule(
      Runnable { postOnMainThread(action) }, delayMillis, TimeUnit.MILLISECONDS))

  /**
   * Runs on the executor thread and only queues the action, so the future completes before the
   * action itself runs.
   */
  private fun postOnMainThread(action: () -> Unit) {
    handler.post { invokeAction(action) }
  }

  private fun invokeAction(action: () -> Unit) = action()

  /**
   * Wraps a [Future] to be used as a [Scheduler.ScheduledTask], exposing only cancellation
   * and completion.
   */
  private fun wrapFuture(future: Future<*>) = ScheduledFutureHandle(future)

  private class ScheduledFutureHandle(
    private val future: Future<*>
  ) : Scheduler.ScheduledTask {
    override fun cancel() {
      future.cancel(false)
    }

    // True once the action is queued on the main thread, possibly before it has run; cancel()
    // after that point has no effect.
    override val isDone: Boolean get() = future.isDone
  }
}
