/*
 * Wraps a caller-supplied mutable map as a Cache. Reads and writes go straight to that map, and
 * entries() returns a read-only view of it rather than a copy.
 */
package app.cache2

import app.cache2.Cache.Key
import java.util.Collections

class MapCache(private val map: MutableMap<Key, Any?>) : Cache() {
    override fun entries(): Map<Key, Any?> = Collections.unmodifiableMap(map)
    
    operator fun get(key: Key): Any? = map[key]
    
    fun remove(key: Key): Any? = map.remove(key)
    
    /**
     * A null value deletes the key instead of storing null. Either way the previous value, or null
     * if there was none, is returned.
     */
    operator fun set(key: Key, value: Any?): Any? {
        val oldValue = this[key]
        
        if (value == null) {
            remove(key)
        } else {
            map[key] = value
        }
        
        return oldValue
    }
    
    override fun equals(other: Any?): Boolean = other is MapCache && map == other.map
    
    override fun hashCode(): Int = map.hashCode()
    
    override fun toString(): String = map.toString()
}
