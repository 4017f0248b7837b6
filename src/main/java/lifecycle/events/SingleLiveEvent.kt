/*
 * Gives the same single-consumer delivery as SingleEventLiveData, but built on MediatorLiveData so
 * that other LiveData can be added as sources.
 */
package lifecycle.events

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import logging.Logger
import java.util.concurrent.atomic.AtomicBoolean

// Delivers each new value only once, to a single observer.
class SingleLiveEvent<T> : MediatorLiveData<T>() {

    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasObservers()) {
            Logger.warn("Multiple observers registered but only one will be notified of changes.")
        }

        super.observe(owner) {
            // If no observer is active when a value is set, the flag stays raised and the value is
            // delivered once an observer becomes active.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(it)
            }
        }
    }

    override fun setValue(value: T) {
        // The flag is raised first because super.setValue dispatches at once, and the wrappers
        // only pass on values while the flag is set.
        pending.set(true)
        super.setValue(value)
    }
}
