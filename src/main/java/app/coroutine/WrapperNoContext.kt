/*
 * Sits between a suspend lambda and its completion when the context is empty, rethrowing a failed
 * result and otherwise passing the value straight through.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl
import kotlin.throwOnFailure

internal class WrapperNoContext(
    completion: Continuation<*>
) : RestrictedContinuationImpl(completion as Continuation<Any?>) {

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.throwOnFailure()
        return result.getOrNull()
    }
}
