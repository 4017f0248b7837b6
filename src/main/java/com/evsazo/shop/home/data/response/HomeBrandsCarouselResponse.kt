/*
 * Holds a parsed home brands carousel: an optional title plus brands, each with an image, an
 * optional landing page and optional M2 data.
 */
package com.evsazo.shop.home.data.response

import app.home.components.HomeComponent
import com.evsazo.shop.analytics.m2.network.response.M2Response

/**
 * Tags itself BRANDS_CAROUSEL, the entry that maps back to this class.
 */
data class HomeBrandsCarouselResponse(
    val data: Data,
) : HomeComponent(HomeComponentType.BRANDS_CAROUSEL) {

    data class Data(
        val title: String?,
        val brands: List<Brand>,
    ) {
        data class Brand(
            val id: String,
            val name: String,
            val imageUrl: String,
            val landingPageUrl: String? = null,
            val m2: M2Response?,
        )
    }
}
