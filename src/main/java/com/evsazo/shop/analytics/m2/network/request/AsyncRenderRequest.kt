/*
 * Batches render measurements with a send time separate from each measurement's own timestamp.
 */
package com.evsazo.shop.analytics.m2.network.request

import java.time.Instant

data class AsyncRenderRequest(
    val sendTimestamp: Instant,
    val measurements: List<AsyncRenderMeasurement>
)
