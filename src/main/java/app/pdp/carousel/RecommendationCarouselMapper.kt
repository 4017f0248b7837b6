/*
 * Builds the carousel data for a recommendations block. It first decides once for the whole list
 * whether labels apply, then maps each product to a card with that shared flag, keeping the title
 * and product order.
 */
package app.pdp.carousel

import app.navigation6.ProductOrigin as Origin
import app.analytics.sponsored.SponsoredProductTracking
import app.compose.productcard.ProductCardState
import app.feed.section.Recommendations
import app.product.pricing.ProductPricing
import productcarousel.ProductCarouselData

class RecommendationCarouselMapper(private val recommendationMapper: RecommendationMapper) {
    fun map(
        recommendations: Recommendations,
        onDsaLinkClicked: (String) -> Unit,
        onItemClicked: (ProductCardState, Origin) -> Unit,
        onListPriceInfoClick: (ProductPricing.ListPrice.Dialog) -> Unit,
        onSponsoredItemInView: (SponsoredProductTracking) -> Unit,
        onWishListToggle: (ProductCardState) -> Unit,
        origin: Origin,
    ): ProductCarouselData {
        // DSA labels are shown when any item carries both an advertiser id and a provider
        val showSponsored = recommendations.products.any { item -> item.sponsoredProductTracking?.advertiserId != null && item.sponsoredProductTracking?.provider != null }
        // Because the flag is shared, one qualifying product makes every card reserve a label. For
        // example, products [A with advertiser id and provider, B without tracking] set the flag,
        // and B gets Invisible rather than Gone since its null tracking yields no label.
        return ProductCarouselData(
            title = recommendations.title,
            items = recommendations.products.map { product ->
                recommendationMapper.map(
                    product,
                    onDsaLinkClicked,
                    onItemClicked,
                    onListPriceInfoClick,
                    onSponsoredItemInView,
                    onWishListToggle,
                    origin,
                    showSponsored
                )
            }
        )
    }
}
