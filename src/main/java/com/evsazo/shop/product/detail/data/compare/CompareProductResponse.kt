/*
 * Holds one compared product as received. CompareResponseMapper reads every field, and the
 * pricing, promotion labels, image and analytics fields may be null.
 */
package com.evsazo.shop.product.detail.data.compare

import com.evsazo.shop.analytics.adobe.AdobeAnalyticsPayload
import com.evsazo.shop.analytics.m2.network.response.M2Response
import com.evsazo.shop.product.data.response.PricingResponse
import com.evsazo.shop.product.data.response.PromotionLabelsResponse

/**
 * A blank tag is turned into no tag by the mapper, so an empty string is enough to mean none.
 */
data class CompareProductResponse(
    val id: String,
    val title: String,
    val specs: List<String>,
    var tag: String,
    val imageUrl: String?,
    val pricing: PricingResponse?,
    val promotionLabels: PromotionLabelsResponse?,
    val measurements: MeasurementsResponse,
    val m2: M2Response?,
) {
    /**
     * A null click payload leaves the card's click measurement null.
     */
    data class MeasurementsResponse(
        val onSlotClick: AdobeAnalyticsPayload?,
    )
}
