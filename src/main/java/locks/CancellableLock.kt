/*
 * Wraps a Lock so that a wait to acquire it can be abandoned. lock() tries in 50 ms attempts and
 * runs checkCancelled after each failed one. unlock is inherited from LockWrapper.
 */
package locks

import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

class CancellableLock @JvmOverloads constructor(
    lock: Lock,
    private val checkCancelled: Runnable,
    private val interruptedExceptionHandler: ((InterruptedException) -> Unit)
) : LockWrapper(lock) {

    /**
     * Wraps a new ReentrantLock.
     */
    constructor(
        checkCancelled: Runnable,
        interruptedExceptionHandler: ((InterruptedException) -> Unit)
    ) : this(
        ReentrantLock(),
        checkCancelled,
        interruptedExceptionHandler
    )

    override fun lock() {
        try {
            // Poll the lock so cancellation can be checked between attempts
            while (!lock.tryLock(50L, TimeUnit.MILLISECONDS)) {
                // If this throws, lock() exits with that exception and does not hold the lock.
                checkCancelled.run()
            }
        } catch (e: InterruptedException) {
            // After an interrupt, lock() returns without holding the lock.
            interruptedExceptionHandler(e)
        }
    }
}
