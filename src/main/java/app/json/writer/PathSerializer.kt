/*
 * Turns writer stack arrays into a list of path segments, with Int indices and String names, from
 * the outermost scope inward.
 */
package app.json.writer

internal object PathSerializer {

    fun buildPath(
        stackSize: Int,
        stack: IntArray,
        pathNames: Array<String?>,
        pathIndices: IntArray
    ): List<Any> {
        // Only the first stackSize entries are read. Scope values outside 1 to 5 add nothing. For
        // example, stack [1, 3], indices [2, 0] and names [null, "id"] give [2, "id"].
        val visited = mutableListOf<Any>()
        for (i in 0 until stackSize) {
            // Scopes 1 and 2 contribute their index, scopes 3 to 5 their name when present.
            when (stack[i]) {
                1, 2 -> {
                    visited.add(pathIndices[i])
                }

                3, 4, 5 -> {
                    // A scope with a null name is skipped, so the returned list can be shorter
                    // than stackSize.
                    pathNames[i]?.let { visited.add(it) }
                }
            }
        }
        return visited
    }
}
