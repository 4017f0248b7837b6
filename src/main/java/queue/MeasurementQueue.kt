package queue

import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Measurements waiting for a worker to send them: added by the enqueuers, taken one at a time by
 * the transmitters (first in, first out).
 */
class MeasurementQueue {

    private val items = ConcurrentLinkedQueue<Any>()

    fun add(item: Any) {
        items.add(item)
    }

    fun poll(): Any? = items.poll()
}
