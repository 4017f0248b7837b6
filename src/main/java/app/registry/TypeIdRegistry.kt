/*
 * Hands out integer ids per qualified class name, counting up from 0, while subclasses decide
 * through getOrAssignId how an existing id is found or a new one stored.
 */
package app.registry

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.reflect.KClass

abstract class TypeIdRegistry {

    private val idMap = ConcurrentHashMap<String, Int>()

    private val counter = AtomicInteger(0)

    protected fun getValues() = idMap.values

    fun keyOf(kClass: KClass<*>) = TypeIdKey(idForClass(kClass))

    fun idFor(keyQualifiedName: String): Int {
        return getOrAssignId(idMap, keyQualifiedName) {
            counter.getAndIncrement()
        }
    }

    fun idForClass(kClass: KClass<*>): Int {
        // Throws for local or anonymous classes, whose qualifiedName is null.
        return idFor(kClass.qualifiedName!!)
    }

    protected abstract fun getOrAssignId(
        map: ConcurrentHashMap<String, Int>,
        key: String,
        factory: (String) -> Int,
    ): Int
}
