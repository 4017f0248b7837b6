/*
 * Contract for EvleRix responses: texts, end date, image and main links, optional deal and pricing
 * data, and a single-product flag.
 */
package com.evsazo.shop.evlerix.data.response

import com.evsazo.shop.product.data.response.PricingResponse
import java.time.LocalDate

interface EvleRixResponse {
    val title: String
    val subtitle: String
    val endDate: LocalDate
    val disclaimer: String?
    val imageLink: EvleRixLinkResponse
    val link: EvleRixLinkResponse
    val dealType: String?
    val promoParameter: String?
    val pricing: PricingResponse?
    val isSingleProductDeal: Boolean
}
