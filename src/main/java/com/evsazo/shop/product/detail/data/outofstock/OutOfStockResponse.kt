/*
 * Holds an out-of-stock label and description, plus optional m2 data.
 */
package com.evsazo.shop.product.detail.data.outofstock

import com.evsazo.shop.analytics.m2.network.response.M2Response

data class OutOfStockResponse(
    val label: String,
    val description: String,
    val m2: M2Response?,
)
