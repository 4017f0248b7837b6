package app.trie

public abstract class TrieNodeBaseIterator : Iterator<Any?> {

    private var d: Array<Any?> = TrieNode.e.a().p()
    private var i = 0
    /**
     * Slots before e hold keys and values at even and odd indices; slots from e to the end hold
     * sub-nodes.
     */
    private var e = 0

    protected fun o(index: Int) { this.i = index }

    protected fun d(): Array<Any?> = d

    protected fun f(): Int = i

    /** Key of the current entry pointed at by the iterator */
    public fun b(): Any? {
        f1.a_2.a(g())
        return d[i]
    }

    /** Current sub-node pointed at by the iterator */
    public fun c(): TrieNode<*, *> {
        f1.a_2.a(i())
        return d[i] as TrieNode<*, *>
    }

    public fun g(): Boolean {
        return i < e
    }

    public operator override fun hasNext(): Boolean {
        return g()
    }

    public fun i(): Boolean {
        // Meant for the sub-node region only; true while a slot remains at or after i.
        f1.a_2.a(i >= e)
        return i < d.size
    }

    /**
     * Skips the current (key, value) pair, resuming iteration after that pair.
     */
    public fun j() {
        f1.a_2.a(g())
        // A pair takes two slots, key at i and value at i + 1.
        i += 2
    }

    public fun l() {
        f1.a_2.a(i())
        // Each sub-node takes a single slot.
        i += 1
    }

    /**
     * Starts iterating [buffer] from its first slot.
     * The first [index] slots hold keys and values at even - odd indices,
     * the slots after them hold sub-nodes.
     */
    public fun m(buffer: Array<Any?>, index: Int) {
        n(buffer, size = index, index = 0)
    }

    /**
     * index should be even while below size so that it lands on a key.
     */
    public fun n(buffer: Array<Any?>, size: Int, index: Int) {
        this.d = buffer
        this.e = size
        this.i = index
    }
}
