package com.evsazo.shop.analytics.transmitter

import queue.MeasurementQueue

abstract class QueueTransmitter(private val queue: MeasurementQueue) {

    enum class TransmitterResult {
        SUCCESS,
        EMPTY,
        ERROR
    }

    abstract suspend fun process(item: Any): TransmitterResult

    /**
     * Takes at most one item per call and returns EMPTY when poll yields null.
     */
    suspend fun transmitNext(): TransmitterResult {

        // Try to take an element from the queue
        val last = queue.poll() ?: return TransmitterResult.EMPTY

        // Actually transmit
        return process(last)
    }
}
