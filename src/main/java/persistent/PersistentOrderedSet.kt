/*
 * Every add or remove returns a new PersistentOrderedSet built on an updated persistent map, while
 * first and last mark the two ends of the chain where the iterator starts and where appends
 * attach.
 */
package persistent

import kotlinx.collections.immutable.PersistentSet
import marker.EmptyMarker
import kotlinx.collections.immutable.PersistentMap
import kotlin.collections.AbstractSet

// Insertion-ordered persistent set: each element maps to the links of its neighbours.
class PersistentOrderedSet(
    private val first: Any?,
    private val last: Any?,
    private val map: PersistentMap<Any?, Links>
) : AbstractSet<Any?>(), PersistentSet<Any?> {

    override val size: Int get() = map.size
    override fun contains(element: Any?): Boolean = map.containsKey(element)

    override fun add(element: Any?): PersistentSet<Any?> {
        // Adding an element that is already present returns this unchanged, so the element keeps
        // its original position.
        if (map.containsKey(element)) {
            return this
        }

        return when {
            isEmpty() -> {
                val newMap = map.put(element, Links())
                PersistentOrderedSet(element, element, newMap)
            }

            else -> {
                // Adding c to a,b sets b's next to c, stores c with b as its previous, and makes c
                // the new last.
                val old: Links = map[last]!!
                val newMap = map.put(last, old.withNext(element))
                    .put(element, Links(last))
                PersistentOrderedSet(first, element, newMap)
            }
        }
    }

    override fun remove(element: Any?): PersistentSet<Any?> {
        val links = map[element] ?: return this
        var newMap = map.remove(element)
        // Removal links the neighbours to each other: removing b from a,b,c points a's next at c
        // and c's previous at a; first or last changes only when the removed element was at an
        // end.
        if (links.hasPrevious()) {
            val old = newMap[links.previous()]!!
            newMap = newMap.put(links.previous(), old.withNext(links.next()))
        }
        if (links.hasNext()) {
            val old = newMap[links.next()]!!
            newMap = newMap.put(links.next(), old.withPrevious(links.previous()))
        }
        val newFirst = when {
            !links.hasPrevious() -> links.next()
            else -> first
        }
        val newLast = when {
            !links.hasNext() -> links.previous()
            else -> last
        }
        return PersistentOrderedSet(newFirst, newLast, newMap)
    }

    override fun iterator(): Iterator<Any?> {
        return PersistentOrderedSetIterator(this.first, this.map)
    }

    companion object {
        /**
         * Both ends start as EmptyMarker; the first add replaces them, because isEmpty reads the
         * map's size, not these ends.
         */
        val Empty: PersistentSet<Any?> = PersistentOrderedSet(
            EmptyMarker, EmptyMarker,
            PersistentMap.empty()
        )
    }
}
