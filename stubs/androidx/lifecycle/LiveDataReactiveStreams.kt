// Stand-in for lifecycle-reactivestreams' LiveDataReactiveStreams (an AAR): a LiveData that
// subscribes to a Reactive Streams publisher while it has active observers.
package androidx.lifecycle

import java.util.concurrent.atomic.AtomicReference
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

object LiveDataReactiveStreams {

    @JvmStatic
    fun <T> fromPublisher(publisher: Publisher<T>): LiveData<T> = PublisherLiveData(publisher)

    private class PublisherLiveData<T>(private val publisher: Publisher<T>) : LiveData<T>() {
        private val current = AtomicReference<LiveSubscriber?>()

        override fun onActive() {
            val subscriber = LiveSubscriber()
            current.set(subscriber)
            publisher.subscribe(subscriber)
        }

        override fun onInactive() {
            current.getAndSet(null)?.cancel()
        }

        inner class LiveSubscriber : Subscriber<T> {
            private val subscription = AtomicReference<Subscription?>()

            override fun onSubscribe(s: Subscription) {
                if (subscription.compareAndSet(null, s)) s.request(Long.MAX_VALUE) else s.cancel()
            }

            override fun onNext(item: T) {
                postValue(item)
            }

            /**
             * This stub only drops the subscriber. LiveDataReactiveStreams rethrows the error on
             * the main thread, wrapped in a RuntimeException, because LiveData does not handle
             * errors.
             */
            override fun onError(t: Throwable) {
                // The stream has ended; the last value stays.
                current.compareAndSet(this, null)
            }

            override fun onComplete() {
                current.compareAndSet(this, null)
            }

            fun cancel() {
                subscription.getAndSet(null)?.cancel()
            }
        }
    }
}
