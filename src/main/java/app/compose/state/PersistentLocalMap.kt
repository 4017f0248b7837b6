/*
 * Provides an immutable hash-trie map from composition locals to their state holders that also
 * serves as a composition-local map. Changes go either through putValue, which returns a new map
 * sharing the old trie, or through the EntrySet builder, whose build wraps the edited trie.
 * Lookups go through the shared read helper, and EMPTY is the starting point for both paths.
 */
package app.compose.state

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.State
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilder
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNode
import androidx.compose.runtime.external.kotlinx.collections.immutable.internal.MutabilityOwnership
import androidx.compose.runtime.read

internal class PersistentLocalMap(
    root: TrieNode<CompositionLocal<Any?>, State<Any?>>,
    size: Int
) : PersistentHashMap<CompositionLocal<Any?>, State<Any?>>(root, size), PersistentCompositionLocalMap {

    /**
     * Inserts at shift 0, the root level of the trie. A null result from TrieNode.put means
     * nothing changed, so the same instance comes back. Otherwise the new map's size is the old
     * size plus the delta the trie reports.
     */
    override fun putValue(
        key: CompositionLocal<Any?>,
        value: State<Any?>
    ): PersistentCompositionLocalMap {

        val mutation = node.put(
            key.hashCode(),
            key,
            value,
            0
        ) ?: return this

        return PersistentLocalMap(
            mutation.node,
            size + mutation.sizeDelta
        )
    }

    /**
     * Returns the unwrapped value of type T through read, not the State holder stored under the
     * key.
     */
    override fun <T> get(key: CompositionLocal<T>): T =
        read(key)

    override fun builder(): EntrySet =
        EntrySet(this)

    class EntrySet(
        private var owner: PersistentLocalMap
    ) : PersistentHashMapBuilder<CompositionLocal<Any?>, State<Any?>>(owner), PersistentCompositionLocalMap.Builder {

        // Comparing node identity shows whether any edit happened. Giving the builder a fresh
        // ownership stops later edits from changing, in place, nodes that the returned map now
        // shares.
        override fun build(): PersistentLocalMap {

            // Reuse the owner when the trie is unchanged; otherwise detach from it with a new ownership
            owner = if (node === owner.node) {
                owner
            } else {
                ownership = MutabilityOwnership()
                PersistentLocalMap(node, size)
            }

            return owner
        }
    }

    companion object {

        /**
         * The cast is unchecked because TrieNode.EMPTY has no key or value types. It holds no
         * entries, so no wrongly typed value can be read from it.
         */
        @Suppress("UNCHECKED_CAST")
        val EMPTY = PersistentLocalMap(
            TrieNode.EMPTY as TrieNode<CompositionLocal<Any?>, State<Any?>>,
            0
        )
    }
}
