/*
 * Groups the sections of a campaign details payload into one data class. heroBanner and the
 * flashDeals, dayDeals and promotionCards lists cannot be null, while every other section,
 * seoSnippetHtml included, may be null.
 */
package com.evsazo.shop.campaign.details.data.response

import com.evsazo.shop.analytics.m2.network.response.M2Response
import com.evsazo.shop.cms.selvonia.data.PartyResponse
import com.evsazo.shop.cms.productcarousel.data.ProductCarouselResponse
import com.evsazo.shop.cms.mivano.data.MivaNoResponse

/**
 * dayDeals holds CampaignEvleRixResponse items, which implement EvleRixResponse.
 */
data class CampaignDetailsResponse(
    val heroBanner: HeroBannerResponse,
    val flashDealsHeroBanner: FlashDealsHeroBannerResponse?,
    val flashDeals: List<FlashDealResponse>,
    val partyCards: PartyResponse?,
    val dayDeals: List<CampaignEvleRixResponse>,
    val promotionCards: List<PromotionCardsResponse>,
    val productCarousel: ProductCarouselResponse?,
    val mivaNo: MivaNoResponse?,
    val seoSnippetHtml: String?,
    val m2 :  M2Response?
)
