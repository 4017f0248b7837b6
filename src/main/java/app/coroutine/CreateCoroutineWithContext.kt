/*
 * Follows the same two-step start-then-finish sequence as the context-free variant, but is built
 * on ContinuationImpl with the completion's context, so it can be intercepted.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.throwOnFailure

internal class CreateCoroutineWithContext<R, T>(
    completion: Continuation<T>,
    context: CoroutineContext,
    private val function: suspend R.() -> T,
    private val value: R
) : ContinuationImpl(completion as Continuation<Any?>, context) {
    // label == 0 when coroutine is not started yet (initially) or label == 1 when it was
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            0 -> {
                // The label moves before the failure check, so a failed start still leaves the
                // first state behind.
                label = 1
                result.throwOnFailure()
                (function as Function2<R, Continuation<T>, Any?>).invoke(value, this as Continuation<T>)
            }
            1 -> {
                label = 2
                result.throwOnFailure()
                // Failures were rethrown above, so this yields the lambda's success value.
                result.getOrNull()
            }
            else -> error("This coroutine had already completed")
        }
}
