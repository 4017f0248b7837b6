/*
 * Holds a hero banner's optional title and subtitle, its required image, landscape image and
 * background colour, and optional M2 data.
 */
package com.evsazo.shop.campaign.details.data.response

import com.evsazo.shop.analytics.m2.network.response.M2Response

data class HeroBannerResponse(
    val title: String?,
    val subtitle: String?,
    val imageUrl: String,
    val imageUrlLandscape: String,
    val backgroundColor: String,
    val m2: M2Response?
)
