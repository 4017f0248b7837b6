/*
 * Runs a suspend lambda with a receiver as a coroutine whose completion has no context: the first
 * invokeSuspend call starts the lambda, and the second passes its result on.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl
import kotlin.throwOnFailure

internal class CreateCoroutineNoContext<R, T>(
    completion: Continuation<T>,
    private val function: suspend R.() -> T,
    private val value: R
) : RestrictedContinuationImpl(completion as Continuation<Any?>) {
    // label == 0 when coroutine is not started yet (initially) or label == 1 when it was
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                label = 1
                result.throwOnFailure()
                // Passing this as the continuation makes a suspended lambda resume here, which
                // reaches label 1.
                return (function as Function2<R, Continuation<T>, Any?>).invoke(value, this as Continuation<T>)
            }
            1 -> {
                // Label 2 marks completion, so any later call throws.
                label = 2
                result.throwOnFailure()
                return result.getOrNull()
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }

}
