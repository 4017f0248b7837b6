/*
 * Describes a home banner component registered under the FLEX_BANNER type, with its content held
 * in Data.
 */
package com.evsazo.shop.home.data.response

import app.home.components.HomeComponent
import com.evsazo.shop.analytics.m2.network.response.M2Response

data class HomeVelroVoResponse(
    val data: Data
) : HomeComponent(HomeComponentType.FLEX_BANNER) {

    /**
     * Only imageUrl, title and url are required; the rest may be null.
     */
    data class Data(
        val disclaimer: String?,
        val imageUrl: String,
        val promoCode: String?,
        val subtitle: String?,
        val title: String,
        val url: String,
        val m2: M2Response?
    )
}
