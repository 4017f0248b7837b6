/*
 * Collects measurement requests from tracking calls into a thread-safe queue and sends them to
 * M2Service in batches from a coroutine loop. The loop starts on the lifecycle's onStart and is
 * cancelled on onStop, so nothing is sent unless observeLifecycle was called. Requests queued
 * while stopped stay in the queue until the next start.
 */
package app.analytics2

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.m2.M2Service
import app.m2.MeasurementRequest
import dispatchers.AppDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import logging.Logger
import java.time.Clock
import java.util.concurrent.ConcurrentLinkedQueue

internal class M2Dispatcher(
    private val service: M2Service,
    private val scope: CoroutineScope,
    private val clock: Clock,
) : M2Listener, DefaultLifecycleObserver {

    companion object {
        private const val BATCH_SIZE = 100
        /**
         * Batcher holds no state, so one instance is shared by every dispatcher.
         */
        private val batcher = Batcher<MeasurementRequest>()
    }

    private val queue = ConcurrentLinkedQueue<MeasurementRequest>()
    /**
     * Handle of the running loop; it is replaced on each start and cancelled on stop.
     */
    private var job: Job? = null

    // Sends the queued measurements in batches once per second while the scope is active.
    private fun launchLoop() = scope.launch(AppDispatchers.default) {
        while (isActive) {
            delay(1000L)
            // With 250 requests queued, successive ticks send 100, then 100, then 50. An empty
            // drain sends nothing.
            val drain = batcher.drain(queue, BATCH_SIZE)
            if (drain.isNotEmpty()) {
                Logger.info("M2", "Sending M2 measurements ${drain.size}")
                service.send(drain)
            }
        }
    }

    private fun stopLoop() {
        Logger.debug("M2", "Stopping M2 dispatcher")
        job?.cancel()
    }

    private fun start() {
        Logger.debug("M2", "Starting M2 dispatcher")
        // Cancelling first keeps a repeated onStart from leaving two loops draining the same
        // queue.
        job?.cancel()
        job = launchLoop()
    }

    private fun enqueueEvent(element: M2Element) {
        // The timestamp is taken when the view is tracked, not when its batch is sent.
        queue += MeasurementRequest.ViewRequest(element.id, clock.instant())
    }

    override fun observeLifecycle(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        start()
    }

    override fun onStop(owner: LifecycleOwner) {
        stopLoop()
    }

    override fun trackView(container: M2Container) {
        enqueueEvent(container)
    }

    override fun trackView(item: M2Item) {
        enqueueEvent(item)
    }

    override fun track(group: M2Group) {
        queue += MeasurementRequest.GroupRequest(group)
    }

    override fun track(item: M2Item) {
        queue += MeasurementRequest.ItemRequest(item)
    }

    override fun track(container: M2Container, measurementContext: MeasurementContext) {
        queue += MeasurementRequest.ContainerRequest(container, measurementContext)
    }

    // Takes at most batchSize elements from the head of the queue.
    private class Batcher<T: Any> {
        fun drain(queue: ConcurrentLinkedQueue<T>, batchSize: Int): List<T> {
            val batch = mutableListOf<T>()
            var item: T?
            do {
                // poll returns null on an empty queue, so an empty queue yields an empty list. The
                // loop also ends once batchSize items are taken or the queue is seen empty.
                item = queue.poll()
                if (item != null) {
                    batch.add(item)
                }
            } while (queue.isNotEmpty() && batch.size < batchSize && item != null)
            return batch
        }
    }
}
