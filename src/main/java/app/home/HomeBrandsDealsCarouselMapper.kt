/*
 * Maps a brands deals carousel response to BrandsDealsCarousel, turning each brand into a Brand2
 * whose products come from CampaignProductMapper.
 */
package app.home

import app.brands.Brand2
import app.campaign.mapper.CampaignProductMapper
import app.deals.BrandsDealsCarousel
import com.evsazo.shop.features.Feature
import com.evsazo.shop.features.FeatureFlags
import com.evsazo.shop.home.data.response.HomeBrandsDealsCarouselResponse

class HomeBrandsDealsCarouselMapper(
    private val featureFlags: FeatureFlags,
    private val campaignProductMapper: CampaignProductMapper
) {
    private fun isM2InViewHome() = featureFlags.isEnabled(Feature.M2_IN_VIEW_HOME)

    /**
     * showPrices is passed as isSelectProduct, while showPrice is always true and isInWishList
     * always false; the M2 flag is read once per product, so brands without products never read
     * it.
     */
    fun map(response: HomeBrandsDealsCarouselResponse, showPrices: Boolean) = BrandsDealsCarousel(
        brands = response.data.brands.map {
            // Unlike the brands carousel, position, m2 and hookId are always null here.
            Brand2(
                id = it.id,
                name = it.name,
                iconUrl = it.iconUrl,
                position = null,
                products = it.products.map { product ->
                    campaignProductMapper.toCampaignProduct(
                        response = product,
                        hasM2 = isM2InViewHome(),
                        isInWishList = false,
                        isSelectProduct = showPrices,
                        showPrice = true
                    )
                },
                m2 = null,
                hookId = null
            )
        }
    )
}
