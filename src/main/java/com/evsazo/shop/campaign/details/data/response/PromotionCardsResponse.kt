/*
 * Carries one promotion card's fields; title, subtitle and disclaimer are nullable, others
 * required.
 */
package com.evsazo.shop.campaign.details.data.response

data class PromotionCardsResponse(
    val title: String?,
    val subtitle: String?,
    val backgroundColor: String,
    val imageUrl: String,
    val link: PromotionCardLinkResponse,
    val acmDisclaimer: String?,
)
