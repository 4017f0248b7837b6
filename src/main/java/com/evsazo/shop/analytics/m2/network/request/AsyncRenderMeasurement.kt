/*
 * Holds one render measurement: id, time, type and a map whose values may be null.
 */
package com.evsazo.shop.analytics.m2.network.request

import java.time.Instant

data class AsyncRenderMeasurement(
    val id: String,
    val timestamp: Instant,
    val type: String,
    val data: Map<String, Any?>
)
