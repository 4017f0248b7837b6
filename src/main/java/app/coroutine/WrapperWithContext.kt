/*
 * Acts as the context-carrying counterpart of WrapperNoContext: it keeps the completion's context
 * for interception, rethrows a failed result and otherwise returns the value unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.throwOnFailure

internal class WrapperWithContext(
    completion: Continuation<*>,
    context: CoroutineContext
) : ContinuationImpl(completion as Continuation<Any?>, context) {

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.throwOnFailure()
        return result.getOrNull()
    }
}
