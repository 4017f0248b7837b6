/*
 * Batches view measurements with a send time distinct from each view's timestamp.
 */
package com.evsazo.shop.analytics.m2.network.request

import java.time.Instant

data class M2ViewMeasurementsRequest(
    val sendTimestamp: Instant,
    val measurements: List<M2ViewMeasurementRequest>
)
