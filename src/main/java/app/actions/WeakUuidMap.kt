package app.actions

import java.util.UUID
import java.util.WeakHashMap

/**
 * Every member delegates to a WeakHashMap, so an entry can vanish once its UUID key object is no
 * longer strongly referenced elsewhere. Size and contents may therefore change between calls.
 */
class WeakUuidMap : MutableMap<UUID, CacheValue> {
    private val map = WeakHashMap<UUID, CacheValue>()

    override fun containsKey(key: UUID): Boolean = map.containsKey(key)
    override fun containsValue(value: CacheValue): Boolean = map.containsValue(value)

    override val entries: MutableSet<MutableMap.MutableEntry<UUID, CacheValue>>
        get() = map.entries
    override val keys: MutableSet<UUID>
        get() = map.keys
    override val values: MutableCollection<CacheValue>
        get() = map.values

    override fun get(key: UUID): CacheValue? = map[key]
    override fun put(key: UUID, value: CacheValue) = map.put(key, value)
    override fun remove(key: UUID): CacheValue? = map.remove(key)

    override val size: Int
        get() = map.size

    override fun isEmpty(): Boolean = map.isEmpty()

    override fun clear() {
        map.clear()
    }

    override fun putAll(from: Map<out UUID, CacheValue>) {
        map.putAll(from)
    }
}
