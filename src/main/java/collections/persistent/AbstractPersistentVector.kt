/*
 * Shared list behaviour for persistent vectors: bulk adds run through a builder, membership
 * reduces to indexOf, and iteration starts a list iterator at index 0.
 */
package collections.persistent

import app.collections.ImmutableList
import app.collections.PersistentList

/**
 * An abstract implementation of immutable list.
 */
internal abstract class AbstractPersistentVector<E> : AbstractList<E>(), PersistentList<E> {

    /**
     * Adds every element to a single builder, then builds once.
     */
    override fun addAll(elements: Collection<E>): PersistentList<E> =
        builder()
            .apply {
                addAll(elements)
            }
            .build()

    override fun contains(element: E): Boolean {
        return indexOf(element) != -1
    }

    override fun containsAll(elements: Collection<E>): Boolean {
        // An empty collection yields true.
        return elements.all(::contains)
    }

    override fun iterator(): Iterator<E> = listIterator()

    override fun listIterator(): ListIterator<E> = listIterator(0)

    override fun subList(
        fromIndex: Int,
        toIndex: Int,
    ): ImmutableList<E> = super<PersistentList>.subList(fromIndex, toIndex)
}
