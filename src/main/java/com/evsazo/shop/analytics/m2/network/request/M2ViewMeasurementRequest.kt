/*
 * Records a view by id; unlike clicks, the timestamp must always be given.
 */
package com.evsazo.shop.analytics.m2.network.request

import java.time.Instant

data class M2ViewMeasurementRequest(
    val id: String,
    val timestamp: Instant
)
