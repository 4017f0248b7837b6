/*
 * Walks one array buffer both ways: next reads then advances index, previous steps back then
 * reads, so the cursor always sits between elements.
 */
package collections.persistent

/**
 * A list iterator over an array buffer.
 */
internal class PersistentVectorIterator<E>(
    private val buffer: Array<Any?>,
    index: Int,
    size: Int,
) : PersistentVectorBaseIterator<E>(index, size) {

    override fun next(): E {
        if (!hasNext()) throw NoSuchElementException()
        return buffer[index++] as E
    }

    override fun previous(): E {
        if (!hasPrevious()) throw NoSuchElementException()
        return buffer[--index] as E
    }
}
