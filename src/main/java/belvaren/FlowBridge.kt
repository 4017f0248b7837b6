@file:JvmName("FlowBridge")

package belvaren

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/*
 * A compact bridge between Kotlin Flow and RxJava 3 Observable.
 *
 * Disposing the Rx [Disposable] cancels the underlying coroutine, and closing
 * the flow disposes the Rx subscription.
 */

/**
 * Convert a cold RxJava [Observable] into a cold Kotlin [Flow].
 * Each collection creates an independent Rx subscription.
 */
fun <T> asFlow(source: ObservableSource<T>): Flow<T> = callbackFlow {
    // Hold onto the Rx subscription so we can dispose on close.
    val disposableRef = AtomicReference<Disposable?>()

    // Subscribe to the source; emit values into the Flow channel.
    source.subscribe(object : Observer<T> {
        // Accepts only the first Disposable. Once awaitClose has swapped in the disposed marker, a
        // late or repeated onSubscribe fails the compare-and-set and is disposed right away.
        override fun onSubscribe(d: Disposable) {
            if (!disposableRef.compareAndSet(null, d)) {
                d.dispose() // already set
            }
        }

        override fun onNext(value: T) {
            // Blocks the producer until the channel accepts the value.
            try {
                // This holds the Rx producer thread until the collector takes the value. The
                // failure result returned after the channel closes is ignored, so later values are
                // dropped.
                trySendBlocking(value)
            } catch (e: InterruptedException) {
                // The value is dropped when the producing thread is interrupted.
            }
        }

        override fun onComplete() {
            close()
        }

        override fun onError(e: Throwable) {
            // The collector of the flow rethrows e. onComplete's plain close() ends collection
            // normally instead.
            close(e)
        }
    })

    // Leaves the reference non-null so a late onSubscribe disposes itself. The null-safe call
    // covers closing before any subscription arrived.
    awaitClose { disposableRef.getAndSet(Disposable.disposed())?.dispose() }
}

/**
 * Create a cold RxJava [Observable] from a [Flow].
 * When subscribed, a coroutine collects the flow and emits items/termination to the observer.
 *
 * @param context Coroutine context used to execute the collection (e.g., Dispatchers.IO).
 */
fun <T> createSource(
    source: Flow<T>,
    context: CoroutineContext = EmptyCoroutineContext
): Observable<T> = Observable.create { emitter ->
    // Launched atomically on the unconfined dispatcher combined with the requested context.
    val job = GlobalScope.launch(Dispatchers.Unconfined + context, start = CoroutineStart.ATOMIC) {
        // ATOMIC start runs this body even if the job is cancelled before it starts, so the
        // emitter always reaches a terminal branch. A dispatcher in context replaces Unconfined.
        try {
            source.collect { value -> emitter.onNext(value) }
            emitter.onComplete()
        } catch (e: CancellationException) {
            // Cancellation should always complete gracefully for Rx.
            emitter.onComplete()
        } catch (e: Throwable) {
            // tryOnError returns false once the emitter is disposed or terminated. The error then
            // goes to handleUndeliverableException instead of the observer.
            if (!emitter.tryOnError(e)) {
                handleUndeliverableException(e, coroutineContext)
            }
        }
    }
    // Cancel coroutine when Rx disposes.
    emitter.setCancellable(JobCancellable(job))
}
