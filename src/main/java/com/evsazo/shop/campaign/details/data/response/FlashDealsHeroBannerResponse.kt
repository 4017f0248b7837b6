/*
 * Holds a flash-deals hero banner's optional texts, required image URLs and background colours,
 * plus an optional countdown and optional M2 data.
 */
package com.evsazo.shop.campaign.details.data.response

import com.evsazo.shop.analytics.m2.network.response.M2Response

data class FlashDealsHeroBannerResponse(
    val title: String?,
    val subtitle: String?,
    val imageUrl: String,
    val mobileImageUrl: String,
    val backgroundColor: String,
    val flashDealsBackgroundColor: String,
    val countdown: Long?,
    val m2: M2Response?
)
