/*
 * Runs one transmission per WorkManager execution: doWork asks the transmitter for the next queued
 * item and maps its result onto a WorkManager result.
 */
package com.evsazo.shop.analytics.transmitter

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

internal abstract class TransmitterCoroutineWorker(
    appContext: Context,
    params: WorkerParameters,
    private val transmitter: QueueTransmitter
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): ListenableWorker.Result {
        // An empty queue counts as success, so the work does not fail; only ERROR yields failure,
        // which WorkManager does not retry. This when must cover every enum value.
        return when (transmitter.transmitNext()) {
            QueueTransmitter.TransmitterResult.SUCCESS,
            QueueTransmitter.TransmitterResult.EMPTY -> {
                ListenableWorker.Result.success()
            }
            QueueTransmitter.TransmitterResult.ERROR -> {
                ListenableWorker.Result.failure()
            }
        }
    }
}
