/*
 * A pending flag is raised on each setValue and cleared by the first wrapped observer that sees
 * the value. trigger posts Unit for events that carry no payload.
 */
package lifecycle.events

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import logging.Logger
import java.util.concurrent.atomic.AtomicBoolean

// Delivers each new value only once, to a single observer.
class SingleEventLiveData<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasObservers()) {
            Logger.warn("Multiple observers registered but only one will be notified of changes.")
        }

        super.observe(owner) {
            // compareAndSet lets only one wrapper consume each value. An observer that
            // resubscribes does not see an already consumed value again.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(it)
            }
        }
    }

    override fun setValue(value: T) {
        // The flag must be raised before super.setValue, because dispatch to active observers
        // happens inside that call.
        pending.set(true)
        super.setValue(value)
    }
}

fun SingleEventLiveData<Unit>.trigger() {
    // postValue ends in setValue on the main thread. Several posts made before it runs collapse
    // into one delivery of the last value.
    postValue(Unit)
}
