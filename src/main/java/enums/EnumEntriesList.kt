/*
 * Presents an enum's entries array as a serializable, read-only list. Membership and index lookups
 * jump straight to the slot named by the element's ordinal instead of scanning.
 */
package enums

import java.io.Serializable

// Entries are stored in ordinal order, so an entry's ordinal is also its index.
internal class EnumEntriesList<T : Enum<T>>(private val entries: Array<T>) :
    EnumEntries<T>, AbstractList<T>(), Serializable {

    override val size: Int
        get() = entries.size

    override fun get(index: Int): T {
        // Bounds are checked here so that a bad index gets a message naming the index and the
        // size.
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("Index $index is out of bounds for size ${entries.size}")
        }
        return entries[index]
    }

    override fun contains(element: T): Boolean {
        // getOrNull gives null when the ordinal is past the end, so a constant from a longer,
        // different enum returns false instead of throwing.
        val target = entries.getOrNull(element.ordinal)
        return target === element
    }

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        val target = entries.getOrNull(ordinal)
        return if (target === element) ordinal else -1
    }

    /**
     * Each ordinal maps to exactly one index, so the first and last match coincide.
     */
    override fun lastIndexOf(element: T): Int = indexOf(element)
}
