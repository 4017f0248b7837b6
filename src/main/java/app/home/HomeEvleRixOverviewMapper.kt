/*
 * Maps an EvleRix overview response to HomeEvleRixOverviewComponent, the component
 * EvleRixOverviewLinker copies into each EvleRix component's preview.
 */
package app.home

import app.campaign.mapper.CampaignProductMapper
import app.deals.HomeEvleRixOverviewComponent
import com.evsazo.shop.features.Feature
import com.evsazo.shop.features.FeatureFlags
import com.evsazo.shop.home.data.response.HomeEvleRixOverviewResponse

class HomeEvleRixOverviewMapper(
    private val featureFlags: FeatureFlags,
    private val productMapper: CampaignProductMapper,
) {

    private fun isM2InViewHome() = featureFlags.isEnabled(Feature.M2_IN_VIEW_HOME)

    /**
     * The action and its hook id come from the show-more action; the hook id is null when that
     * action has no M2 object and is kept regardless of the M2_IN_VIEW_HOME flag.
     */
    fun map(response: HomeEvleRixOverviewResponse, showPrices: Boolean) =
        HomeEvleRixOverviewComponent(
            title = response.data.title,
            subtitle = response.data.subtitle,
            action = response.data.showMoreAction.action,
            actionHookId = response.data.showMoreAction.m2?.carouselShowMoreHookId,
            products = response.data.products.map {
                // showPrices becomes isSelectProduct; showPrice is always true and isInWishList
                // always false.
                productMapper.toCampaignProduct(
                    response = it,
                    hasM2 = isM2InViewHome(),
                    isInWishList = false,
                    isSelectProduct = showPrices,
                    showPrice = true
                )
            }
        )
}
