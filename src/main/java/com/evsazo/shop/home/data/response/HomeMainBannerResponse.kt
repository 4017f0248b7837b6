/*
 * Carries the content of the home screen's main banner, tagged MAIN_BANNER through the superclass
 * constructor.
 */
package com.evsazo.shop.home.data.response

import app.home.components.HomeComponent
import com.evsazo.shop.analytics.m2.network.response.M2Response

data class HomeMainBannerResponse(
    val data: Data
) : HomeComponent(HomeComponentType.MAIN_BANNER) {

    /**
     * Colors are plain strings; subtitle, subtitleColor, promoCode and m2 are the only fields that
     * may be null.
     */
    data class Data(
        val url: String,
        val title: String,
        val welcomeMessage: String,
        val subtitle: String?,
        val imageUrl: String,
        val titleColor: String,
        val subtitleColor: String?,
        val backgroundColor: String,
        val promoCode: String?,
        val m2: M2Response?
    )
}
