/*
 * Exposes the sponsored worker factory under its ChildWorkerFactory supertype and creates the
 * measurement queue.
 */
package com.evsazo.shop.analytics.sponsored.work

import queue.MeasurementQueue
import worker.ChildWorkerFactory

internal object SponsoredWorkerModule {
    /**
     * Return it as a [ChildWorkerFactory]
     */
    fun provideWorkerFactory(workerFactory: SponsoredWorker.SponsoredWorkerFactory): ChildWorkerFactory {
        return workerFactory
    }

    /**
     * Each call constructs a new, separate queue.
     */
    fun provideQueue() = MeasurementQueue()
}
