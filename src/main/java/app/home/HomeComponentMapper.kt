/*
 * Turns the home screen response into the list of display components by sending each response
 * component, by its runtime type, to the matching per-type mapper held here. Consent, session and
 * the age-verification flag are passed into every dispatch call, but each is handed on only to the
 * mappers that take it. Components that map to null are dropped, and the rest keep the response
 * order. The whole list then goes through the day-deals linking step before it is returned.
 * Horizontal layouts recurse through the same dispatch for their nested children.
 */
package app.home

import app.consent.Consent
import app.deals.HomeComponent
import app.home.components.HomeComponent as HomeComponentResponse
import app.home.components.UnknownHomeComponent
import app.session.Session
import com.evsazo.shop.home.data.response.HomeBannerCarouselResponse
import com.evsazo.shop.home.data.response.HomeBrandCampaignsResponse
import com.evsazo.shop.home.data.response.HomeBrandsCarouselResponse
import com.evsazo.shop.home.data.response.HomeBrandsDealsCarouselResponse
import com.evsazo.shop.home.data.response.HomeCampaignResponse
import com.evsazo.shop.home.data.response.HomeCompatibilityResponse
import com.evsazo.shop.home.data.response.HomeEvleRixOverviewResponse
import com.evsazo.shop.home.data.response.HomeEvleRixResponse
import com.evsazo.shop.home.data.response.HomeDisplayAdResponse
import com.evsazo.shop.home.data.response.HomeVelroVoResponse
import com.evsazo.shop.home.data.response.HomeFooterResponse
import com.evsazo.shop.home.data.response.HomeHorizontalLayoutResponse
import com.evsazo.shop.home.data.response.HomeMainBannerResponse
import com.evsazo.shop.home.data.response.HomeNewForYouCarouselResponse
import com.evsazo.shop.home.data.response.HomePersonalDealsCarouselResponse
import com.evsazo.shop.home.data.response.HomePromotionsBannerResponse
import com.evsazo.shop.home.data.response.HomeResponse
import com.evsazo.shop.home.data.response.HomeSearchBarResponse
import com.evsazo.shop.home.data.response.HomeShopDeLookBannerResponse
import com.evsazo.shop.home.data.response.HomeTopPicksForYouCarouselResponse
import com.evsazo.shop.home.data.response.HomeTriggersResponse

/**
 * Holds one mapper per supported response type plus the linker applied to the finished list; the
 * class itself keeps no mutable state of its own.
 */
class HomeComponentMapper(
    private val bannerCarouselMapper: HomeBannerCarouselMapper,
    private val brandCampaignsMapper: HomeBrandCampaignsMapper,
    private val brandsCarouselMapper: HomeBrandsCarouselMapper,
    private val brandsCarouselDealsMapper: HomeBrandsDealsCarouselMapper,
    private val campaignMapper: HomeCampaignMapper,
    private val compatibilityMapper: HomeCompatibilityMapper,
    private val evleRixMapper: HomeEvleRixMapper,
    private val evleRixOverviewMapper: HomeEvleRixOverviewMapper,
    private val evleRixCombiner: EvleRixOverviewLinker,
    private val displayAdMapper: HomeDisplayAdMapper,
    private val velroVoMapper: HomeVelroVoMapper,
    private val footerMapper: HomeFooterMapper,
    private val horizontalLayoutMapper: HomeHorizontalLayoutMapper,
    private val mainBannerMapper: MainBannerMapper,
    private val personalDealsCarouselMapper: PersonalDealsCarouselMapper,
    private val promotionsBannerMapper: PromotionsBannerMapper,
    private val newForYouFeedMapper: NewForYouCarouselMapper,
    private val searchBarMapper: SearchBarMapper,
    private val homeShopDeLookBannerMapper: ShopDeLookBannerMapper,
    private val topPicksForYouCarouselMapper: TopPicksCarouselMapper,
    private val triggersMapper: TriggersMapper
) {

    /**
     * Nulls are removed before linking, so linkDayDeals only receives mapped components, and its
     * result, not the filtered list, is what callers get. For example, components [search bar,
     * unknown, footer] become [search bar component, footer component] before the link step.
     */
    fun mapComponents(
        response: HomeResponse,
        consentData: Consent,
        session: Session,
        isEligibleForAgeVerification: Boolean
    ): List<HomeComponent> = response.components
        .mapNotNull { mapComponent(it, consentData, session, isEligibleForAgeVerification) }
        .let { evleRixCombiner.linkDayDeals(it) }

    /**
     * Returns null for UnknownHomeComponent and, through the else branch, for any response subtype
     * without a branch here, so such a component is silently dropped by mapComponents. The
     * personalised carousels receive consent, session and eligibility, the main banner only the
     * session, and a few others only the age-verification flag.
     */
    private fun mapComponent(
        component: HomeComponentResponse,
        consentData: Consent,
        session: Session,
        isEligibleForAgeVerification: Boolean
    ): HomeComponent? = when (component) {
        is HomeBannerCarouselResponse -> bannerCarouselMapper.map(component)
        is HomeBrandCampaignsResponse -> brandCampaignsMapper.map(component)
        is HomeBrandsCarouselResponse -> brandsCarouselMapper.map(component)
        is HomeBrandsDealsCarouselResponse -> brandsCarouselDealsMapper.map(component, isEligibleForAgeVerification)
        is HomeCampaignResponse -> campaignMapper.map(component, isEligibleForAgeVerification)
        is HomeCompatibilityResponse -> compatibilityMapper.map(component)
        is HomeEvleRixResponse -> evleRixMapper.map(component)
        is HomeEvleRixOverviewResponse -> evleRixOverviewMapper.map(component, isEligibleForAgeVerification)
        is HomeDisplayAdResponse -> displayAdMapper.map(component)
        is HomeVelroVoResponse -> velroVoMapper.map(component)
        is HomeFooterResponse -> footerMapper.map(component)
        is HomeMainBannerResponse -> mainBannerMapper.map(component, session)
        is HomeSearchBarResponse -> searchBarMapper.map(component)
        is HomeTopPicksForYouCarouselResponse -> topPicksForYouCarouselMapper.map(component, consentData, session, isEligibleForAgeVerification)
        is HomePersonalDealsCarouselResponse -> personalDealsCarouselMapper.map(component, consentData, session, isEligibleForAgeVerification)
        is HomePromotionsBannerResponse -> promotionsBannerMapper.map(component)
        is HomeNewForYouCarouselResponse -> newForYouFeedMapper.map(component, consentData, session, isEligibleForAgeVerification)
        is HomeHorizontalLayoutResponse -> horizontalLayoutMapper.mapLayout(component) {
            // Nested children reuse this same dispatch with the same consent, session and
            // eligibility, so a layout inside a layout recurses again and an unknown child yields
            // null; what happens to null children is decided by mapLayout.
            mapComponent(it, consentData, session, isEligibleForAgeVerification)
        }
        is HomeShopDeLookBannerResponse -> homeShopDeLookBannerMapper.map(component)
        is HomeTriggersResponse -> triggersMapper.map(component)
        is UnknownHomeComponent -> null
        else -> null
    }
}
