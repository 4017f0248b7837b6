/*
 * Groups an offer listing's seller counts, optional highlighted offers by kind, sort options and
 * full offer list; both lists default to empty.
 */
package com.evsazo.shop.product.data.offer

import com.evsazo.shop.product.data.SortOptionResponse

data class OfferData(
    val bolCom: Int? = null,
    val nonProfessionalSellers: Int?,
    val professionalSellers: Int?,
    val bestOffer: Offer? = null,
    val bolcomOffer: Offer? = null,
    val plazanewOffer: Offer? = null,
    val secondhandOffer: Offer? = null,
    val sortOptions: List<SortOptionResponse> = emptyList(),
    val offers: List<Offer> = emptyList()
)
