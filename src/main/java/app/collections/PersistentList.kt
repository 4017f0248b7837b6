/*
 * List contract for persistent collections whose `subList` returns a lightweight read-only view.
 * Bounds are checked when each view is made and again on every access, and each view always reads
 * from the original list.
 */
package app.collections

import kotlinx.collections.immutable.internal.ListImplementation

interface PersistentList<out E> : List<E>, ImmutableCollection<E> {

    override fun subList(fromIndex: Int, toIndex: Int): PersistentList<E> = SubList(this, fromIndex, toIndex)

    // Read-only view over the range [fromIndex, toIndex) of the source list.
    private class SubList<E>(
        private val source: PersistentList<E>,
        private val fromIndex: Int,
        private val toIndex: Int,
    ) : AbstractList<E>(), PersistentList<E> {
        init {
            // Fails at construction if the range lies outside `source`, so later reads never need
            // to recheck the outer bounds.
            ListImplementation.checkRangeIndexes(fromIndex, toIndex, source.size)
        }

        private val count: Int

        init {
            // For example, a view over `[2, 5)` has a count of 3.
            count = toIndex - fromIndex
        }

        override val size: Int
            get() {
                return count
            }

        override fun get(index: Int): E {
            ListImplementation.checkElementIndex(index, count)
            // View index 0 maps to `source[fromIndex]`, so index 1 of a view starting at 2 reads
            // `source[3]`.
            return source.get(fromIndex + index)
        }

        override fun subList(fromIndex: Int, toIndex: Int): PersistentList<E> {
            ListImplementation.checkRangeIndexes(fromIndex, toIndex, count)
            // Offsets are added to this view's start so the new view wraps `source` directly
            // rather than nesting views. For example, a view over `[2, 8)` with `subList(1, 3)`
            // becomes `source[3, 5)`.
            return SubList(source, this.fromIndex + fromIndex, this.fromIndex + toIndex)
        }
    }
}
