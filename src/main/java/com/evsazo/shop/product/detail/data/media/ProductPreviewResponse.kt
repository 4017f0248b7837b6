/*
 * Describes one preview item, either an image or a video, with optional URLs, analytics payloads
 * and M2 data.
 */
package com.evsazo.shop.product.detail.data.media

import com.evsazo.shop.analytics.adobe.AdobeAnalyticsPayload
import com.evsazo.shop.analytics.m2.network.response.M2Response

data class ProductPreviewResponse(
    val imageUrl: String?,
    val measurements: Analytics?,
    val type: Type,
    val videoUrl: String?,
    val m2: M2Response?
) {
    /**
     * Only the video click payload is required; the view payload may be null.
     */
    data class Analytics(
        val videoOnClick: AdobeAnalyticsPayload,
        val view: AdobeAnalyticsPayload?
    )

    /**
     * Both URLs stay nullable whatever the type, so the type alone does not guarantee its URL.
     */
    enum class Type {
        IMAGE,
        VIDEO
    }
}
