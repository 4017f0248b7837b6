/*
 * Records a click by id; the timestamp defaults to construction time when omitted.
 */
package com.evsazo.shop.analytics.m2.network.request

import java.time.Instant

data class M2ClickMeasurementRequest(
    val id: String,
    val timestamp: Instant = Instant.now()
)
