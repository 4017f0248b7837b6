/*
 * Maps a campaign response to HomeCampaignComponent, copying code, main title and subtitle and
 * converting every product through CampaignProductMapper in order.
 */
package app.home

import app.campaign.mapper.CampaignProductMapper
import app.deals.HomeCampaignComponent
import com.evsazo.shop.features.Feature
import com.evsazo.shop.features.FeatureFlags
import com.evsazo.shop.home.data.response.HomeCampaignResponse

class HomeCampaignMapper(
    private val featureFlags: FeatureFlags,
    private val productMapper: CampaignProductMapper,
) {
    private fun isM2InViewHome() = featureFlags.isEnabled(Feature.M2_IN_VIEW_HOME)

    fun map(response: HomeCampaignResponse, showPrices: Boolean) = HomeCampaignComponent(
        code = response.data.code,
        title = response.data.mainTitle,
        subtitle = response.data.subtitle,
        products = response.data.products.map {
            // showPrices reaches the product mapper as isSelectProduct; showPrice is fixed to
            // true, isInWishList to false, and hasM2 follows the M2_IN_VIEW_HOME flag.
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
