/*
 * Holds a home footer item whose component type is fixed to FOOTER by the superclass call.
 */
package com.evsazo.shop.home.data.response

import app.home.components.HomeComponent
import com.evsazo.shop.analytics.m2.network.response.M2Response

data class HomeFooterResponse(
    val data: Data
) : HomeComponent(HomeComponentType.FOOTER)  {

    /**
     * Only m2 may be null; every text field, promoCode included, is required.
     */
    data class Data(
        val title: String,
        val subtitle: String,
        val action: String,
        val promoCode: String,
        val m2: M2Response?
    )
}
