/*
 * Forwards lock and unlock to a wrapped Lock, a new ReentrantLock by default. Subclasses reach it
 * through the protected field.
 */
package locks

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

open class LockWrapper(protected val lock: Lock = ReentrantLock()) : Lockable {

    override fun unlock() {
        lock.unlock()
    }

    override fun lock() {
        lock.lock()
    }
}
