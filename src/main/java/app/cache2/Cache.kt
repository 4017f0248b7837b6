/*
 * Defines an abstract cache that exposes its contents as a read-only map, keyed by Key, which
 * compares and hashes only by its string.
 */
package app.cache2

abstract class Cache {
    abstract fun entries(): Map<Key, Any?>
    
    class Key(val key: String) {
        override fun equals(other: Any?): Boolean {
            return other is Key && key == other.key
        }
        
        override fun hashCode(): Int {
            return key.hashCode()
        }
        
        override fun toString(): String {
            return key
        }
    }
    
    abstract class Value
}
