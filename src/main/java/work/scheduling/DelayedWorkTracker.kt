/*
 * Delays work per token. Each scheduled runnable is kept in a lock-guarded map, so cancelWork can
 * find it and cancel it with the scheduler. When the delay expires, the token is passed to the
 * launcher. The default delay is 90 minutes, which is 5,400,000 ms.
 */
package work.scheduling

import androidx.work.RunnableScheduler
import androidx.work.impl.a0_2
import androidx.work.impl.n0_2
import java.util.concurrent.TimeUnit

public class DelayedWorkTracker @JvmOverloads constructor(
    private val scheduler: RunnableScheduler,
    private val launcher: n0_2,
    private val delayMillis: Long = TimeUnit.MINUTES.toMillis(90)
) {
    private val lock = Any()
    /**
     * Maps each token to its scheduled runnable. It is read and written only while holding lock.
     */
    private val pending = LinkedHashMap<a0_2, Runnable>()

    public fun cancelWork(token: a0_2) {
        val runnable = synchronized(lock) {
            pending.remove(token)
        }
        // The scheduler is called outside the lock. When the token had no entry, nothing is
        // cancelled.
        runnable?.let(scheduler::cancel)
    }

    public fun scheduleWork(token: a0_2) {
        val runnable = Runnable { runWork(token) }
        synchronized(lock) {
            // The runnable is stored before it is scheduled, so cancelWork can find it once it is
            // queued.
            pending[token] = runnable
        }
        scheduler.scheduleWithDelay(delayMillis, runnable)
    }

    // Hands the token back to the launcher once the delay has run out.
    private fun runWork(token: a0_2) {
        launcher.d(token, 3)
    }
}
