package app.scoped

import app.coroutines.threading.w1_2
import pl0.g_2

/**
 * Runs the enclosed suspendable [block] within a [RunScope] and returns the
 * resulting flow.
 *
 * A handler is registered on the [controller] that closes the scope when
 * it is invoked.
 */
@Suppress("UNUSED")
fun runScoped(
    controller: w1_2,
    block: suspend RunScope.() -> Unit
): g_2<*> {
    return scopedFlow { scope ->
        controller.n0 { scope.a() }
        // The handler is registered first, so it can close the scope during the whole block.
        scope.block()
    }
}
