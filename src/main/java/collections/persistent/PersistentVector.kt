package collections.persistent

import app.collections.PersistentList
import collections.internal.assert
import collections.internal.checkElementIndex
import collections.internal.checkPositionIndex

/**
 * An immutable list represented by a trie of arrays with a separate tail buffer.
 *
 * @param root the root of the trie.
 * @param tail the tail buffer, holding at most 32 elements.
 * @param size the number of elements, at least 33.
 * @param shift the bit shift of the root level; each level below it is 5 bits less.
 */
internal class PersistentVector<E>(
    private val root: Array<Any?>,
    private val tail: Array<Any?>,
    override val size: Int,
    private val shift: Int,
) : AbstractPersistentVector<E>(), PersistentList<E> {

    init {
        // Lists of 32 or fewer elements fit in the tail alone, so this class rejects them.
        require(this.size > 32) {
            "Trie-based persistent vector should have at least 33 elements, got ${this.size}"
        }
        // Elements at or past trailingIndex(size) live in the tail, so their count must fit the
        // tail, which is capped at 32.
        assert(
            (this.size - trailingIndex(this.size))
                <= tail.size.coerceAtMost(32),
        )
    }

    override fun get(index: Int): E {
        checkElementIndex(index, size)
        // The low 5 bits give the slot within a 32-element leaf, so index 70 maps to slot 6.
        return getLeafArray(index)[index and 0x1f] as E
    }

    override fun listIterator(index: Int): ListIterator<E> {
        checkPositionIndex(index, size)
        // A shift of 5 gives a depth of 2, the root level plus the leaves.
        return PersistentVectorTreeIterator(
            root = root,
            tail = tail,
            index = index,
            size = size,
            maxDepth = shift / 5 + 1,
        )
    }

    override fun builder(): PersistentVectorBuilder<E> {
        return PersistentVectorBuilder(
            vector = this,
            root = root,
            tail = tail,
            shift = shift,
        )
    }

    private fun getLeafArray(index: Int): Array<Any?> {
        return if (tailOffset() <= index) {
            tail
        } else {
            var arr = root
            // Descends one level per 5 bits, from shift down to 5, so arr ends as the leaf holding
            // index.
            for (level in shift downTo 1 step 5) {
                val buffer = arr[indexOffset(index, level)]

                @Suppress("UNCHECKED_CAST")
                arr = buffer as Array<Any?>
            }
            arr
        }
    }

    private fun tailOffset() = trailingIndex(this.size)
}
