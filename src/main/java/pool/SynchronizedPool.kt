/*
 * Makes release and acquire mutually exclusive by running each under one private lock.
 */
package pool

open class SynchronizedPool(maxPoolSize: Int): SimplePool(maxPoolSize) {
    private val lock: Any = Any()
    
    override fun release(instance: Any): Boolean {
        synchronized(lock) {
            return super.release(instance)
        }
    }
    
    override fun acquire(): Any? {
        synchronized(lock) {
            return super.acquire()
        }
    }
}
