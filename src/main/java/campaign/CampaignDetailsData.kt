/*
 * Gathers a campaign's content sections into one immutable value with data-class equality and
 * copy.
 */
package campaign

import app.campaign.party.Party
import evlerix.EvleRix
import product2.ProductCarousel
import theme.MivaNo

/**
 * Single-value sections are nullable when absent, while list sections are never null and may be
 * empty.
 */
data class CampaignDetailsData(
    val heroBannerData: HeroBannerData?,
    val flashDealsHeroBanner: FlashDealsHeroBannerData?,
    val flashDeals: List<FlashDealData>,
    val party: Party?,
    val dayDeals: List<EvleRix>,
    val promotionCardsData: List<PromotionCardData>,
    val productCarousel: ProductCarousel?,
    val mivaNo: MivaNo?,
    val seoSnippet: String?,
    val m2: String?
)
