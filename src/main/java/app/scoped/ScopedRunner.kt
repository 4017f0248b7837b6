package app.scoped

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

/**
 * Runs the enclosed suspendable [block] within a [RunScope] and returns the
 * resulting flow.
 *
 * A handler is registered on the [controller] that closes the scope when
 * it is invoked.
 */
@Suppress("UNUSED")
fun runScoped(
    controller: Job,
    block: suspend RunScope.() -> Unit
): Flow<*> {
    return scopedFlow { scope ->
        controller.n0 { scope.a() }
        // The handler is registered first, so it can close the scope during the whole block.
        scope.block()
    }
}
