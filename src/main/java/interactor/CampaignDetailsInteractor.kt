/*
 * Fetches one campaign page and turns the response into CampaignDetailsData. The request sends the
 * campaign id and shelf ids, plus optional M2 headers taken from the page request. The party
 * cards, mivaNo and product carousel are wrapped in a storefront response so that the storefront
 * mapper maps them as a middle slot; each is then picked back out by type. Flash deals, day deals
 * and promotion cards are mapped directly, the day deals through the EvleRix mapper.
 */
package interactor

import app.mapper.StorefrontMapper
import app.storefront3.BannerSectionData
import app.storefront3.PartyComponent
import app.storefront3.ProductCarouselComponent
import campaign.CampaignDetailsData
import campaign.HeroBannerData
import campaign.PromotionCardData
import campaign.PromotionCardLinkData
import campaign.flashdeals.toHeroBanner
import com.evsazo.shop.analytics.m2.network.request.M2PageRequest
import com.evsazo.shop.campaign.details.data.CampaignDetailsRequest
import com.evsazo.shop.campaign.details.data.response.CampaignDetailsResponse
import com.evsazo.shop.campaign.details.data.response.PromotionCardsResponse
import com.evsazo.shop.campaign.details.data.response.mapFlashDeal
import com.evsazo.shop.storefront.data.response.StorefrontDetailsResponse
import com.evsazo.shop.storefront.data.response.StorefrontMivaNoResponse
import com.evsazo.shop.storefront.data.response.StorefrontPartyResponse
import com.evsazo.shop.storefront.data.response.StorefrontProductCarouselResponse
import evlerix.EvleRixMapper

/**
 * Loads a campaign page by its id and shelves. The party, theme-card and product-carousel sections
 * are the storefront's CMS sections, mapped by the storefront's mapper; a failure is the result's.
 */
class CampaignDetailsInteractor(
    private val service: CampaignDetailsService,
    private val sectionMapper: StorefrontMapper,
    private val dayDealMapper: EvleRixMapper,
) {

    /**
     * runCatching wraps both the network call and toData, so an exception thrown while mapping
     * also comes back as a failed Result rather than escaping.
     */
    suspend fun getCampaignDetails(campaignId: Int, shelfIds: List<String>, pageRequest: M2PageRequest?): Result<CampaignDetailsData> =
        runCatching {
            // All three header values come from pageRequest, so a null pageRequest gives null for
            // each.
            service.getCampaignDetails(
                CampaignDetailsRequest(campaignId, shelfIds),
                m2ClientData = pageRequest?.clientData,
                referrerResource = pageRequest?.referrerResource,
                referrer = pageRequest?.referrer,
            ).toData()
        }

    private fun CampaignDetailsResponse.toData(): CampaignDetailsData {
        // listOfNotNull keeps only the sections the response has, so a response with only a
        // product carousel gives a one-item middleSlot. The other storefront fields are left empty
        // or null, because only middleSlot is read back.
        val sections = sectionMapper.map(
            StorefrontDetailsResponse(
                title = heroBanner.title.orEmpty(),
                friendlyPageName = "",
                mellaTro = null,
                middleSlot = listOfNotNull(
                    partyCards?.let(::StorefrontPartyResponse),
                    mivaNo?.let(::StorefrontMivaNoResponse),
                    productCarousel?.let(::StorefrontProductCarouselResponse),
                ),
                giftCardChecker = null,
                m2 = null,
            )
        ).middleSlot
        // Each CMS section is found by its mapped type with firstOrNull, so a section that is
        // missing, or was mapped to a different type, leaves its field null.
        return CampaignDetailsData(
            heroBannerData = HeroBannerData(
                heroBanner.title, heroBanner.subtitle, heroBanner.imageUrl, heroBanner.imageUrlLandscape,
                heroBanner.backgroundColor, heroBanner.m2?.id,
            ),
            flashDealsHeroBanner = flashDealsHeroBanner?.toHeroBanner(),
            flashDeals = flashDeals.map { it.mapFlashDeal() },
            party = sections.filterIsInstance<PartyComponent>().firstOrNull()?.parties,
            dayDeals = dayDeals.map(dayDealMapper::map),
            promotionCardsData = promotionCards.map { it.toPromotionCard() },
            productCarousel = sections.filterIsInstance<ProductCarouselComponent>().firstOrNull()?.products,
            mivaNo = sections.filterIsInstance<BannerSectionData>().firstOrNull()?.mivaNo,
            seoSnippet = seoSnippetHtml,
            m2 = m2?.id,
        )
    }

    /**
     * The card's link always carries both the custom link url and the retail action's id and text.
     */
    private fun PromotionCardsResponse.toPromotionCard() = PromotionCardData(
        title = title,
        subtitle = subtitle,
        backgroundColor = backgroundColor,
        imageUrl = imageUrl,
        link = PromotionCardLinkData(
            PromotionCardLinkData.CustomLink(link.customLink.url),
            PromotionCardLinkData.RetailActionLink(link.retailActionLink.actionId, link.retailActionLink.text),
        ),
        acmDisclaimer = acmDisclaimer,
    )
}
