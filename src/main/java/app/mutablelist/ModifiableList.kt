/*
 * Presents a read-only List view over the value held by a ListStore, and every query reads
 * straight from store.value. Its set, clear and remove never change that list in place: modify
 * copies the current contents into a new ArrayList, applies the change, and assigns the copy back
 * to store.value.
 */
package app.mutablelist

class ModifiableList(
    value: List<Any?>,
) : AbstractList<Any?>() {

    constructor() : this(emptyList())

    private val store = ListStore(value)

    override val size: Int
        get() = store.value.size

    override fun get(index: Int): Any? {
        return store.value[index]
    }

    override fun contains(element: Any?): Boolean {
        return store.value.contains(element)
    }

    override fun isEmpty(): Boolean {
        return store.value.isEmpty()
    }

    override fun iterator(): Iterator<Any?> {
        return store.value.iterator()
    }

    fun set(index: Int, element: Any?): Any? {
        return modify(0) { it.set(index, element) }
    }

    fun clear() {
        modify(-size) { it.clear() }
    }

    override fun indexOf(element: Any?): Int {
        return store.value.indexOf(element)
    }

    override fun lastIndexOf(element: Any?): Int {
        return store.value.lastIndexOf(element)
    }

    fun remove(element: Any?): Boolean {
        // ArrayList.remove returns a Boolean, which is false when the element is absent, and the
        // unchanged copy is still published in that case.
        return modify(-1) { it.remove(element) } as Boolean
    }

    // Applies the change to a copy of the current list and publishes the copy as the new value.
    private fun modify(count: Int, function: (ArrayList<Any?>) -> Any?): Any? {
        // count is the expected size change and only sizes the copy's initial capacity: clearing 3
        // items gives 3 + -3 = 0. coerceAtLeast keeps the capacity from going negative, which
        // ArrayList rejects.
        val modifiableList = ArrayList<Any?>((size + count).coerceAtLeast(0))
        modifiableList.addAll(this)
        val result = function(modifiableList)
        store.value = modifiableList
        return result
    }
}
