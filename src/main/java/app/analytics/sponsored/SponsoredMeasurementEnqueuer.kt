/*
 * Hands each measurement to the shared MeasurementQueue and then schedules a SponsoredWorker
 * through WorkManager.
 */
package app.analytics.sponsored

import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import queue.MeasurementQueue
import com.evsazo.shop.analytics.sponsored.work.SponsoredWorker

/**
 * Will take care of enqueuing sponsored products measurements into the underlying [WorkManager]
 */
internal class SponsoredMeasurementEnqueuer(
    private val workManager: WorkManager,
    private val measurementQueue: MeasurementQueue,
) {

    /**
     * The measurement is added to the queue before the work is scheduled. This order matters
     * because the work request carries no input data and the queue is the only hand-off. Each call
     * schedules its own one-time request without constraints.
     */
    fun enqueue(measurement: SponsoredMeasurement) {
        measurementQueue.add(measurement)

        val signinWorkRequest: OneTimeWorkRequest = OneTimeWorkRequest
            .Builder(SponsoredWorker::class.java)
            .build()

        workManager.enqueue(signinWorkRequest)
    }
}
