/*
 * Converts the parser's node tree into linked AST nodes and exposes the result to Compose.
 * convertNode maps each source node type to one target node and wraps it with a link record. It
 * then recurses into the child chain and then the next sibling. parsedMarkdownAst parses text
 * inside a produceState coroutine.
 */
package markdown

import androidx.compose.runtime.Composable
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember

/**
 * Converts a markdown node tree to an AST node tree.
 */
public fun nn0.u_2.toAst(): id0.t_2? = convertNode(this)

/**
 * Converts a markdown node, its children and its following siblings to AST nodes
 * linked to [parent] and [previous].
 */
public fun convertNode(node: nn0.u_2?, parent: id0.t_2? = null, previous: id0.t_2? = null): id0.t_2? {
    if (node == null) return null
    var newNode: id0.v_2? = null
    // Only parent and previous are known at this point. The other slots start null.
    val info: id0.u_2 = id0.u_2(parent, null, null, previous, null)

    when (node) {
        is nn0.c_2 -> newNode = id0.b_2
        is nn0.d_2 -> newNode = id0.c_2(node.q())
        is nn0.e_2 -> newNode = id0.d_2(node.o())
        is nn0.h_2 -> newNode = id0.f_2
        is nn0.i_2 -> newNode = id0.g_2(node.o())
        is nn0.j_2 -> newNode = id0.h_2(node.q(), node.s(), node.r(), node.t(), node.u())
        is nn0.k_2 -> newNode = id0.i_2
        is nn0.l_2 -> newNode = id0.j_2(node.p())
        is nn0.f0_2 -> newNode = id0.i0_2
        is nn0.n_2 -> newNode = id0.l_2(node.o())
        is nn0.m_2 -> newNode = id0.k_2(node.p())
        is nn0.o_2 -> {
            // When o() is null no node is made, so this node, its children and its following
            // siblings are all left out.
            if (node.o() != null) newNode = id0.m_2(node.p() ?: "", node.o())
        }

        is nn0.p_2 -> newNode = id0.n_2(node.p())
        is nn0.q_2 -> newNode = id0.q_2(node.o(), node.p() ?: "")
        is nn0.t_2 -> newNode = id0.s_2
        is nn0.y_2 -> newNode = id0.w_2(node.t(), node.q())
        is nn0.z_2 -> newNode = id0.x_2
        is nn0.a0_2 -> newNode = id0.y_2
        is nn0.d0_2 -> newNode = id0.a0_2(node.o())
        is nn0.e0_2 -> newNode = id0.h0_2(node.o())
        is nn0.r_2 -> newNode = id0.r_2(node.p(), node.o(), node.q() ?: "")
        is in0.a_2 -> newNode = id0.f0_2
        is in0.d_2 -> newNode = id0.e0_2
        is in0.b_2 -> newNode = id0.b0_2
        is in0.e_2 -> newNode = id0.g0_2
        is in0.c_2 -> newNode = id0.c0_2(
            node.p(),
            when (node.o()) {
                // Any other alignment, null included, maps to LEFT.
                in0.c_2.a_2.CENTER -> id0.d0_2.CENTER
                in0.c_2.a_2.RIGHT -> id0.d0_2.RIGHT
                else -> id0.d0_2.LEFT
            }
        )

        is gn0.a_2 -> newNode = id0.z_2(node.o())
    }
    val ast: id0.t_2? = newNode?.let { id0.t_2(it, info) }

    ast?.let {
        // Children get this node as their parent and no previous node. The next sibling keeps the
        // same parent and gets this node as previous. Recursion depth therefore grows with both
        // nesting and sibling count.
        ast.a().e(convertNode(node.d(), ast))
        ast.a().g(convertNode(node.f(), parent, ast))
    }

    // Only the node without a following sibling is handed to the parent through f. If that node
    // produced no AST, null is handed instead.
    if (node.f() == null) parent?.a()?.f(ast)

    return ast
}

/**
 * Parses a markdown string into an AST node tree.
 */
@Composable
public fun parsedMarkdownAst(
    text: String,
    options: hd0.f_2,
): id0.t_2? {
    // The parser is rebuilt only when options changes. The third extension is included only when
    // options.b() is true.
    val parser = remember(options) {
        on0.e_2.a()
            .j(
                listOfNotNull<dn0.a_2>(
                    in0.f_2.b(),
                    gn0.b_2.c(),
                    if (options.b()) en0.a_2.b() else null
                )
            ).g()
    }
    // Yields null until the first parse finishes, and parses again whenever text or parser
    // changes.
    val ast = produceState<id0.t_2?>(null, text, parser) {
        value = parser.c(text).toAst()
    }

    return ast.value
}
