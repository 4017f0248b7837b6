package markdown

import id0.t_2

/**
 * Entry used while traversing an AST node tree.
 *
 * @param astNode The AST node of this entry.
 * @param isVisited Whether the node has already been visited.
 * @param formatIndex Optional format index kept with the node.
 */
private data class AstNodeTraversalEntry(
    val astNode: t_2,
    val isVisited: Boolean,
    val formatIndex: Int?
)
