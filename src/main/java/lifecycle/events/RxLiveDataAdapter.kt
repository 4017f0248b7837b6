/*
 * Converts an RxJava Observable to LiveData. Under backpressure only the latest item is kept, and
 * older undelivered items are dropped.
 */
package lifecycle.events

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Observable

fun <T : Any> Observable<T>.toLiveData(): LiveData<T> = LiveDataReactiveStreams.fromPublisher(toFlowable(BackpressureStrategy.LATEST))
