/*
 * Factory and conversion helpers for persistent lists and maps. Conversions return the receiver
 * when it is already the target type, and a list view or map builder is finished with `build()`.
 * Any other input is copied into a fresh empty collection.
 */
package app.collections

import collections.ordered.OrderedPersistentMap
import collections.persistent.PersistentVectorUtils

fun <E> persistentListOf(): ImmutableList<E> {
    return PersistentVectorUtils.emptyNode()
}

fun <E> persistentListOf(vararg elements: E): ImmutableList<E> {
    return PersistentVectorUtils.emptyNode<E>().addAll(elements.asList())
}

fun <K, V> persistentMapOf(): ImmutableMapWithBuilder<K, V> {
    return OrderedPersistentMap.empty()
}

fun <E> ImmutableList<E>.addAllToPersistentList(elements: Iterable<E>): ImmutableList<E> {
    // A `Collection` is added in one `addAll` call on the list. Other iterables go through a
    // builder, which `build()` turns back into an `ImmutableList`.
    return if (elements is Collection<E>) {
        addAll(elements)
    } else {
        builder().apply { addAll(elements) }.build()
    }
}

fun <E> Iterable<E>.toPersistentList(): PersistentList<E> {
    return this as? PersistentList<E> ?: toNewPersistentList()
}

fun <K, V> Map<K, V>.toPersistentMap(): ImmutableMap<K, V> {
    if (this is ImmutableMap) return this
    // Only a `MapBuilder` is built directly. Every other map has its entries copied into a new
    // empty ordered map.
    return (this as? ImmutableMapWithBuilder.MapBuilder<K, V>)?.build()
        ?: persistentMapOf<K, V>().putAllEntries(this)
}

fun <E> Iterable<E>.toNewPersistentList(): ImmutableList<E> {
    if (this is ImmutableList) return this
    if (this is ImmutableList.ListView) return build()
    return persistentListOf<E>().addAllToPersistentList(this)
}
