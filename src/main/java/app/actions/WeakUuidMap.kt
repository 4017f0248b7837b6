/*
 * Wraps a WeakHashMap behind the MutableMap interface, mapping UUID keys to ProductPageController
 * values and passing every call straight to the inner map.
 */
package app.actions

import java.util.UUID
import java.util.WeakHashMap

class WeakUuidMap : MutableMap<UUID, ProductPageController> {
    /**
     * Keys are held weakly: once a stored UUID instance is no longer strongly reachable elsewhere,
     * its entry may disappear, so size, get and containsKey can change between calls without any
     * remove.
     */
    private val map = WeakHashMap<UUID, ProductPageController>()

    override fun containsKey(key: UUID): Boolean = map.containsKey(key)
    override fun containsValue(value: ProductPageController): Boolean = map.containsValue(value)

    override val entries: MutableSet<MutableMap.MutableEntry<UUID, ProductPageController>>
        get() = map.entries
    override val keys: MutableSet<UUID>
        get() = map.keys
    override val values: MutableCollection<ProductPageController>
        get() = map.values

    override fun get(key: UUID): ProductPageController? = map[key]
    override fun put(key: UUID, value: ProductPageController) = map.put(key, value)
    override fun remove(key: UUID): ProductPageController? = map.remove(key)

    override val size: Int
        get() = map.size

    override fun isEmpty(): Boolean = map.isEmpty()

    override fun clear() {
        map.clear()
    }

    override fun putAll(from: Map<out UUID, ProductPageController>) {
        map.putAll(from)
    }
}
