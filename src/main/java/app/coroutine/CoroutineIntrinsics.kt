/*
 * Creates and starts coroutines from suspend lambdas that take a receiver, using the standard
 * library's internal continuation classes. createCoroutineUnintercepted returns a continuation
 * that has not started yet. The withCompletion overloads instead run the lambda at once with a
 * wrapped completion and return its value or the suspension marker. In both paths the completion
 * first goes through probeCoroutineCreated, and the wrapper class depends on whether its context
 * is EmptyCoroutineContext.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.probeCoroutineCreated

internal fun <R, T> (suspend R.() -> T).createCoroutineUnintercepted(
    receiver: R,
    completion: Continuation<T>
): Continuation<Unit> {
    val probeCompletion = probeCoroutineCreated(completion)
    // Compiled suspend lambdas extend BaseContinuationImpl and can build their own frame; any
    // other implementation is wrapped so that it runs on the first resume.
    return if (this is BaseContinuationImpl)
        create(receiver, probeCompletion)
    else {
        val context = probeCompletion.context
        if (context === EmptyCoroutineContext)
            CreateCoroutineNoContext(probeCompletion, this, receiver) as Continuation<Unit>
        else
            CreateCoroutineWithContext(probeCompletion, context, this, receiver) as Continuation<Unit>
    }
}

private fun <T> wrapCompletion(completion: Continuation<T>): Continuation<T> {
    val context = completion.context
    return if (context === EmptyCoroutineContext)
        WrapperNoContext(completion) as Continuation<T>
    else
        WrapperWithContext(completion, context) as Continuation<T>
}

/**
 * Returns the interceptor-wrapped continuation when this is a ContinuationImpl, otherwise this
 * unchanged.
 */
internal fun <T> Continuation<T>.unwrapIntercepted(): Continuation<T> =
    ((this as? ContinuationImpl)?.intercepted() as Continuation<T>?) ?: this

internal fun <R, T> (suspend R.() -> T).withCompletion(
    receiver: R,
    completion: Continuation<T>
): Any? {
    val newCompletion = wrapCompletion(probeCoroutineCreated(completion))
    return (this as Function2<R, Continuation<T>, Any?>).invoke(receiver, newCompletion)
}

internal fun <R, P, T> (suspend R.(P) -> T).withCompletion(
    receiver: R,
    param: P,
    completion: Continuation<T>
): Any? {
    val newCompletion = wrapCompletion(probeCoroutineCreated(completion))
    return (this as Function3<R, P, Continuation<T>, Any?>).invoke(receiver, param, newCompletion)
}
