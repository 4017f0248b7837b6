/*
 * Models a home screen component of type BANNER_CAROUSEL, which carries an optional title, a form
 * factor and a list of banners that link an image and text to a URL.
 */
package com.evsazo.shop.home.data.response

import com.evsazo.shop.analytics.m2.network.response.M2Response
import app.home.components.HomeComponent

data class HomeBannerCarouselResponse(
    val data: Data
) : HomeComponent(HomeComponentType.BANNER_CAROUSEL) {

    data class Data(
        val title: String?,
        val formFactor: String,
        val banners: List<Banner>,
    )

    /**
     * Only promoCode and m2 may be null, and textColor is kept as a plain string.
     */
    data class Banner(
        val text: String,
        val textColor: String,
        val imageUrl: String,
        val absoluteUrl: String,
        val promoCode: String?,
        val m2: M2Response?
    )
}
