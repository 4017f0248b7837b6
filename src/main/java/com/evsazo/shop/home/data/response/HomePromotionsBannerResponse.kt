/*
 * Promotions banner component tagged PROMOTIONS_BANNER, holding a required promo code and an m2
 * that may be null.
 */
package com.evsazo.shop.home.data.response

import com.evsazo.shop.analytics.m2.network.response.M2Response
import app.home.components.HomeComponent

data class HomePromotionsBannerResponse(
    val data: Data
): HomeComponent(HomeComponentType.PROMOTIONS_BANNER) {
    data class Data(
        val promoCode: String,
        val m2: M2Response?
    )
}
