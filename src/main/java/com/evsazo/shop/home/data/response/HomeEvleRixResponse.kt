package com.evsazo.shop.home.data.response

import com.evsazo.shop.analytics.m2.network.response.M2Response
import com.evsazo.shop.evlerix.data.response.EvleRixLinkResponse
import com.evsazo.shop.evlerix.data.response.EvleRixResponse
import com.evsazo.shop.product.data.response.PricingResponse
import app.home.components.HomeComponent
import java.time.LocalDate

data class HomeEvleRixResponse(
    val data: Data,
) : HomeComponent(
    HomeComponentType.DAY_DEAL,
) {
    /**
     * Implements EvleRixResponse so shared day-deal code can read it. Only promoCode and m2 are
     * extra. promoParameter falls back to null when absent, while promoCode is required.
     */
    data class Data(
        override val title: String,
        override val subtitle: String,
        override val disclaimer: String?,
        override val dealType: String?,
        override val endDate: LocalDate,
        override val link: EvleRixLinkResponse,
        override val pricing: PricingResponse?,
        override val imageLink: EvleRixLinkResponse,
        override val isSingleProductDeal: Boolean,
        override val promoParameter: String? = null,
        val promoCode: String,
        val m2: M2Response?,
    ) : EvleRixResponse
}
