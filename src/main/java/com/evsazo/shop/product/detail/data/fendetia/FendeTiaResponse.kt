/*
 * Holds the raw brand videos block; FendeTiaMapper reads the title, videos and measurements view,
 * but not m2.
 */
package com.evsazo.shop.product.detail.data.fendetia

import com.evsazo.shop.analytics.adobe.AdobeAnalyticsPayload
import com.evsazo.shop.analytics.m2.network.response.M2Response
import com.evsazo.shop.product.detail.data.media.ProductPreviewResponse

data class FendeTiaResponse(
    val title: String,
    val videos: List<ProductPreviewResponse>,
    val m2: M2Response?,
    val measurements: Analytics?
) {
    data class Analytics(
        val view: AdobeAnalyticsPayload?
    )
}
