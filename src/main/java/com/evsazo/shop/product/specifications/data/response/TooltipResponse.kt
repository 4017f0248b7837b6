/*
 * Holds a specification's tooltip title and description, plus an analytics payload for its click.
 */
package com.evsazo.shop.product.specifications.data.response

import com.evsazo.shop.analytics.adobe.AdobeAnalyticsPayload

data class TooltipResponse(
    val clickMeasurement: AdobeAnalyticsPayload,
    val description: String,
    val title: String
)
