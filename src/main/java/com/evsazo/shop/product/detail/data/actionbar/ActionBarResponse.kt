/*
 * Pairs the required socialUrl and socialShareText with a nullable m2 that has no default, so
 * callers must pass it explicitly.
 */
package com.evsazo.shop.product.detail.data.actionbar

import com.evsazo.shop.analytics.m2.network.response.M2Response

data class ActionBarResponse(
    val socialUrl: String,
    val socialShareText: String,
    val m2: M2Response?,
)
