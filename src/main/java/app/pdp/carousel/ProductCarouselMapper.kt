/*
 * Wraps a nullable recommendations block into a product carousel state.
 * RecommendationCarouselMapper builds the per-product cards, and the origin and optional in-view
 * callback are attached to the state.
 */
package app.pdp.carousel

import app.navigation6.ProductOrigin as Origin
import app.analytics.sponsored.SponsoredProductTracking
import app.compose.productcard.ProductCardState
import app.feed.section.Recommendations
import app.product.pricing.ProductPricing
import ui.state.ProductCarouselState

class ProductCarouselMapper(
    private val productCarouselMapper: RecommendationCarouselMapper,
) {
    /**
     * Returns null when recommendations is null, so callers can skip the carousel entirely. The
     * origin ends up both on the state and inside each card's click action.
     */
    fun map(
        recommendations: Recommendations?,
        origin: Origin,
        onDsaLinkClicked: (String) -> Unit,
        onItemClicked: (ProductCardState, Origin) -> Unit,
        onListPriceInfoClick: (ProductPricing.ListPrice.Dialog) -> Unit,
        onSponsoredItemInView: (SponsoredProductTracking) -> Unit,
        onWishListToggle: (ProductCardState) -> Unit,
        onInView: (() -> Unit)? = null,
    ) = recommendations?.let { ProductCarouselState(
        origin = origin,
        productCarouselData = productCarouselMapper.map(
            recommendations,
            onDsaLinkClicked,
            onItemClicked,
            onListPriceInfoClick,
            onSponsoredItemInView,
            onWishListToggle,
            origin
        ),
        onInView = onInView)
    }
}
