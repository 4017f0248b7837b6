/*
 * Keeps up to a fixed number of released objects in an array used as a stack, so acquire returns
 * the most recently released one. An instance already held, compared by identity, is rejected;
 * release returns false when full and acquire returns null when empty.
 */
package pool

open class SimplePool(maxPoolSize: Int): Pool<Any> {
    
    init {
        if (maxPoolSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
    }
    
    /**
     * Slots 0 until size hold pooled objects, and every slot at or above size is null.
     */
    private val items: Array<Any?> = arrayOfNulls(maxPoolSize)
    private var size: Int = 0
    
    private fun contains(instance: Any?): Boolean {
        for (i in 0 until size) {
            if (items[i] === instance) {
                return true
            }
        }
        return false
    }
    
    override fun release(instance: Any): Boolean {
        if (contains(instance)) {
            throw IllegalStateException("Already in the pool!")
        }
        return if (size < items.size) {
            items[size] = instance
            size++
            true
        } else {
            false
        }
    }
    
    override fun acquire(): Any? {
        if (size > 0) {
            val lastIndex = size - 1
            val instance = items[lastIndex]!!
            items[lastIndex] = null
            size--
            return instance
        }
        return null
    }
}
