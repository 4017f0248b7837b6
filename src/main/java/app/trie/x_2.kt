@file:JvmName("x_2")

package app.trie

/*
 * Inserts the pair ([key], [value]) at [entryIndex] in this array
 */
fun a(nodeBuffer: Array<Any?>, entryIndex: Int, key: Any?, value: Any?): Array<Any?> =
    g(nodeBuffer, entryIndex, key, value)

/*
 * Removes the pair at [entryIndex] from this array
 */
fun b(nodeBuffer: Array<Any?>, entryIndex: Int): Array<Any?> =
    h(nodeBuffer, entryIndex)

/*
 * Removes the value at [nodeSlotIndex] from this array
 */
fun c(nodeBuffer: Array<Any?>, nodeSlotIndex: Int): Array<Any?> =
    i(nodeBuffer, nodeSlotIndex)

/*
 * Replaces the pair at [keyHash] with TrieNode [newNode]
 */
fun d(nodeBuffer: Array<Any?>, keyHash: Int, index: Int, newNode: TrieNode<*, *>): Array<Any?> =
    j(nodeBuffer, keyHash, index, newNode)

fun e(
    nodeBuffer: Array<Any?>,
    entryIndex: Int,
    nodeSlotIndex: Int,
    key: Any?,
    value: Any?
): Array<Any?> =
    k(nodeBuffer, entryIndex, nodeSlotIndex, key, value)

/**
 * Calculates index of a [keyHash] segment at specific position [shift]:
 * the five bits of [keyHash] starting at bit [shift], as an index in `0..31`.
 */
fun f(keyHash: Int, shift: Int): Int =
    (keyHash shr shift) and 0x1f

/*
 * [Inserts pair ([key] to [value]) at [entryIndex] position in this array buffer
 *  moving remaining entries properly]
 *
 * e.g ([k0, v0, k2, v2, ...n children, ... ]:
 * insertPairAt(2, k1, v1) -> [k0, v0, k1, v1, k2, v2, ...n children, ... ]
 */
@Suppress("UNCHECKED_CAST")
private fun g(nodeBuffer: Array<Any?>, entryIndex: Int, key: Any?, value: Any?): Array<Any?> {
    // Every slot from entryIndex on, sub-nodes included, moves two places right; entryIndex must
    // be even to keep pairs aligned.
    val newNodeBuffer = arrayOfNulls<Any?>(nodeBuffer.size + 2) as Array<Any?>

    nodeBuffer.copyInto(newNodeBuffer, 0, 0, entryIndex)
    nodeBuffer.copyInto(newNodeBuffer, entryIndex + 2, entryIndex, nodeBuffer.size)

    newNodeBuffer[entryIndex] = key
    newNodeBuffer[entryIndex + 1] = value

    return newNodeBuffer
}

/*
 * [Removes pair ([key] to [value]) at [entryIndex] position in this array buffer
 *  moving remaining entries properly]
 *
 * e.g ([k0, v0, k1, v1, k2, v2, ...n children, ...]:
 * removePairAt(0) -> [k1, v1, k2, v2, ...n children, ...]
 *
 * Works only on entries position, nodes are not handled here.
 */
@Suppress("UNCHECKED_CAST")
private fun h(nodeBuffer: Array<Any?>, entryIndex: Int): Array<Any?> {
    val newSize = nodeBuffer.size - 2
    val newNodeBuffer = arrayOfNulls<Any?>(newSize) as Array<Any?>

    nodeBuffer.copyInto(newNodeBuffer, 0, 0, entryIndex)
    // Example: size 6, entryIndex 2 copies slots 0..1, then 4..5 to 2..3, giving 4 slots.
    nodeBuffer.copyInto(newNodeBuffer, entryIndex, entryIndex + 2, nodeBuffer.size)

    return newNodeBuffer
}

/*
 * Removes one [entryIndex] at this array buffer
 */
@Suppress("UNCHECKED_CAST")
private fun i(nodeBuffer: Array<Any?>, entryIndex: Int): Array<Any?> {
    // Only the slots after entryIndex shift, by one place; earlier pairs keep their indices.
    val newSize = nodeBuffer.size - 1
    val newNodeBuffer = arrayOfNulls<Any?>(newSize) as Array<Any?>

    nodeBuffer.copyInto(newNodeBuffer, 0, 0, entryIndex)
    nodeBuffer.copyInto(newNodeBuffer, entryIndex, entryIndex + 1, nodeBuffer.size)

    return newNodeBuffer
}

/*
 * Removes the pair at [entryIndex], moves the slots up to [nodeIndex] two positions left,
 * puts [newNode] at [nodeIndex] - 2 and moves the slots after [nodeIndex] one position left.
 *
 * The result is one slot shorter than [nodeBuffer].
 */
@Suppress("UNCHECKED_CAST")
private fun j(nodeBuffer: Array<Any?>, entryIndex: Int, nodeIndex: Int, newNode: TrieNode<*, *>): Array<Any?> {
    val newSize = nodeBuffer.size - 1
    // Example: [k0, v0, k1, v1, n0] with entryIndex 0 and nodeIndex 4 gives [k1, v1, newNode, n0].
    val newNodeBuffer = arrayOfNulls<Any>(newSize) as Array<Any?>

    nodeBuffer.copyInto(newNodeBuffer, 0, 0, entryIndex)
    nodeBuffer.copyInto(newNodeBuffer, entryIndex, entryIndex + 2, nodeIndex) //also shifts following slots
    // Removing the pair moved every earlier slot two places left, so newNode lands at nodeIndex -
    // 2.
    newNodeBuffer[nodeIndex - 2] = newNode
    // Net shift is one left: two slots removed, one added.
    nodeBuffer.copyInto(newNodeBuffer, nodeIndex - 1, nodeIndex, nodeBuffer.size)

    return newNodeBuffer
}

/*
 * Inserts ([key], [value]) at [nodeIndexForHash], moving the slots from [nodeIndexForHash] until [entryIndex]
 * two positions right and the slots after [entryIndex] one position right; the slot at [entryIndex] is dropped.
 *
 * The result is one slot longer than [nodeBuffer].
 */
@Suppress("UNCHECKED_CAST")
private fun k(nodeBuffer: Array<Any?>, entryIndex: Int, nodeIndexForHash: Int, key: Any?, value: Any?): Array<Any?> {
    // The tail is moved first. Reversing the copies would overwrite the slot after entryIndex
    // before it moves.
    val newNodeBuffer = nodeBuffer.copyOf(nodeBuffer.size + 1) as Array<Any?>
    newNodeBuffer.copyInto(newNodeBuffer, entryIndex + 2, entryIndex + 1, nodeBuffer.size)
    // Example: [k0, v0, n0, n1] with entryIndex 2, nodeIndexForHash 0 and pair K, V gives [K, V,
    // k0, v0, n1].
    newNodeBuffer.copyInto(newNodeBuffer, nodeIndexForHash + 2, nodeIndexForHash, entryIndex)
    // Written last because these slots were copy sources.
    newNodeBuffer[nodeIndexForHash] = key
    newNodeBuffer[nodeIndexForHash + 1] = value
    return newNodeBuffer
}
