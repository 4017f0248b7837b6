/*
 * Builds the WorkManager worker that sends queued sponsored analytics measurements: the nested
 * factory creates a SponsoredWorker with its BeaconTransmitter, and the base class sends one
 * queued item per run.
 */
package com.evsazo.shop.analytics.sponsored.work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.analytics.sponsored.BeaconTransmitter
import com.evsazo.shop.analytics.transmitter.TransmitterCoroutineWorker
import worker.ChildWorkerFactory

internal class SponsoredWorker(
    appContext: Context,
    params: WorkerParameters,
    transmitter: BeaconTransmitter
) :
    TransmitterCoroutineWorker(appContext, params, transmitter) {

    /**
     * Holds one transmitter and passes that same instance to every worker it builds.
     */
    class SponsoredWorkerFactory(private val transmitter: BeaconTransmitter) :
        ChildWorkerFactory() {
        override fun createWorker(
            appContext: Context,
            workerClassName: String,
            workerParameters: WorkerParameters
        ): ListenableWorker? {
            // Matches the fully qualified class name that WorkManager passes in; any other name
            // gets null, so this factory builds only SponsoredWorker.
            return if (workerClassName == SponsoredWorker::class.java.name) {
                SponsoredWorker(appContext, workerParameters, transmitter)
            } else {
                null
            }
        }
    }
}
