/*
 * Links each home component type to the HomeComponent subclass that holds its data, so a type
 * constant can yield the class to build. Response classes such as HomeCampaignResponse pass their
 * own constant back to the HomeComponent constructor, so an entry and its class point at each
 * other. Adding a component means keeping both sides in step, so that an object built from an
 * entry's class carries that same entry.
 */
package com.evsazo.shop.home.data.response

import app.home.components.HomeComponent
import app.home.components.UnknownHomeComponent

/**
 * Type of the home components, each mapped to the response class it is parsed into.
 */
enum class HomeComponentType(
    val responseClass: Class<out HomeComponent>,
) {
    /**
     * The Class<out HomeComponent> parameter means every class listed here must be a HomeComponent
     * subtype, or the enum won't compile.
     */
    BANNER_CAROUSEL(
        responseClass = HomeBannerCarouselResponse::class.java,
    ),
    BRAND_CAMPAIGNS(
        responseClass = HomeBrandCampaignsResponse::class.java,
    ),
    BRANDS_CAROUSEL(
        responseClass = HomeBrandsCarouselResponse::class.java,
    ),
    BRANDS_DEALS(
        responseClass = HomeBrandsDealsCarouselResponse::class.java,
    ),
    CAMPAIGN(
        responseClass = HomeCampaignResponse::class.java,
    ),
    COMPATIBILITY(
        responseClass = HomeCompatibilityResponse::class.java,
    ),
    DAY_DEAL(
        responseClass = HomeEvleRixResponse::class.java,
    ),
    DAY_DEAL_OVERVIEW(
        responseClass = HomeEvleRixOverviewResponse::class.java,
    ),
    DISPLAY_AD(
        responseClass = HomeDisplayAdResponse::class.java,
    ),
    FLEX_BANNER(
        responseClass = HomeVelroVoResponse::class.java,
    ),
    FOOTER(
        responseClass = HomeFooterResponse::class.java,
    ),
    SHOP_THE_LOOK_BANNER(
        responseClass = HomeShopDeLookBannerResponse::class.java,
    ),
    HORIZONTAL_LAYOUT(
        responseClass = HomeHorizontalLayoutResponse::class.java,
    ),
    MAIN_BANNER(
        responseClass = HomeMainBannerResponse::class.java,
    ),
    PROMOTIONALFEED_CAROUSEL(
        responseClass = HomePersonalDealsCarouselResponse::class.java,
    ),
    PROMOTIONS_BANNER(
        responseClass = HomePromotionsBannerResponse::class.java,
    ),
    NEW_FOR_YOU_FEED_CAROUSEL(
        responseClass = HomeNewForYouCarouselResponse::class.java,
    ),
    SEARCH_BAR(
        responseClass = HomeSearchBarResponse::class.java,
    ),
    TOP_PICKS_FOR_YOU_FEED_CAROUSEL(
        responseClass = HomeTopPicksForYouCarouselResponse::class.java,
    ),
    TRIGGER_LIST(
        responseClass = HomeTriggersResponse::class.java,
    ),
    /**
     * UNKNOWN alone maps to a class from app.home.components instead of a response class in this
     * package.
     */
    UNKNOWN(
        responseClass = UnknownHomeComponent::class.java,
    ),
}
