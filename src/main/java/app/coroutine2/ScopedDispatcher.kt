/*
 * Pairs a dispatcher with a coroutine scope as one ExecutionContext element, found through its
 * companion Key.
 */
package app.coroutine2

import app.context.ExecutionContext
import app.coroutines.threading.CoroutineContext2
import app.coroutines.threading.CoroutineScope

class ScopedDispatcher(
    val dispatcher: CoroutineContext2,
    val coroutineScope: CoroutineScope,
) : ExecutionContext.Element {

    companion object Key : ExecutionContext.Key<ScopedDispatcher>
    override val key: ExecutionContext.Key<*>
        get() = Key
}
