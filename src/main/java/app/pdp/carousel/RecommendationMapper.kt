package app.pdp.carousel

import com.evsazo.shop.analytics.context.Origin
import app.analytics.sponsored.SponsoredProductTracking
import com.evsazo.shop.compose.product.carousel.items.ProductCardState
import app.feed.section.Recommendation
import app.product.pricing.ProductPricing
import pdp.compose.toDsaLabel

class RecommendationMapper {
    /**
     * showSponsored defaults to false, so callers that omit it always get DsaLabelGone. The
     * in-view callback is set only when the item is flagged isSponsored and also carries tracking;
     * otherwise it is null.
     */
    fun map(
        recommendation: Recommendation,
        onDsaLinkClicked: (String) -> Unit,
        onItemClicked: (ProductCardState, Origin) -> Unit,
        onListPriceInfoClick: (ProductPricing.ListPrice.Dialog) -> Unit,
        onSponsoredItemInView: (SponsoredProductTracking) -> Unit,
        onWishListToggle: (ProductCardState) -> Unit,
        origin: Origin,
        showSponsored: Boolean = false,
    ) = ProductCardState(
        id = recommendation.id,
        title = recommendation.title,
        subtitle = recommendation.subtitle,
        clickMeasurement = recommendation.clickMeasurement,
        imageUrl = recommendation.imageUrl,
        isSponsored = recommendation.isSponsored,
        m2Id = recommendation.m2Id,
        m2ClickHookId = recommendation.m2ClickHookId,
        m2AddToWishlistHookId = recommendation.m2AddToWishlistHookId,
        pricing = recommendation.pricing,
        promoCode = recommendation.promoCode,
        rating = recommendation.rating,
        selectProductCardState = recommendation.selectProduct,
        dsaLabel = sponsoredState(
            recommendation.sponsoredProductTracking,
            showSponsored,
            onDsaLinkClicked
        ),
        sponsoredProductTracking = recommendation.sponsoredProductTracking,
        onProductCardClicked = ProductCardClickAction(origin, onItemClicked),
        onListPriceInfoClick = onListPriceInfoClick,
        onSponsoredItemInView = recommendation.sponsoredProductTracking?.takeIf { recommendation.isSponsored }?.let{ sponsoredProductTracking ->
            OnSponsoredItemInView(
                sponsoredProductTracking,
                onSponsoredItemInView
            )
        },
        onWishListToggle = ToggleAction(onWishListToggle)
    )

    /**
     * The action wrappers are data classes, so cards rebuilt from the same data and the same
     * handlers compare equal.
     */
    data class OnSponsoredItemInView(
        private val sponsoredProductTracking: SponsoredProductTracking,
        private val onSponsoredItemInView: (SponsoredProductTracking) -> Unit
    ) : () -> Unit {
        override fun invoke() {
            onSponsoredItemInView(sponsoredProductTracking)
        }
    }

    data class ToggleAction(private val onToggle: (ProductCardState) -> Unit) : (ProductCardState, Boolean) -> Unit {
        override fun invoke(productCardState: ProductCardState, isAdd: Boolean) {
            // `isAdd` is ignored; the wishlist entry is simply toggled
            onToggle(productCardState)
        }
    }

    /**
     * There are three outcomes. Gone when the carousel shows no DSA labels. Invisible when it does
     * but this item has no tracking or toDsaLabel returns null. Visible otherwise.
     */
    private fun sponsoredState(
        sponsoredProductTracking: SponsoredProductTracking?,
        showSponsored: Boolean,
        onDsaLinkClicked: (String) -> Unit
    ) = when {
        showSponsored -> {
            val dsa = sponsoredProductTracking?.let{ toDsaLabel(sponsoredProductTracking, onDsaLinkClicked) }
            if (dsa == null) {
                ProductCardState.DsaLabel.DsaLabelInvisible
            } else {
                ProductCardState.DsaLabel.DsaLabelVisible(
                    advertiserId = dsa.advertiserId,
                    dsaProvider = dsa.provider,
                    onDsaLinkClick = onDsaLinkClicked
                )
            }
        }

        else -> ProductCardState.DsaLabel.DsaLabelGone
    }

    /**
     * Binds the origin so the card only has to pass its own state when it is clicked.
     */
    data class ProductCardClickAction(
        val origin: Origin,
        val onClick: (ProductCardState, Origin) -> Unit
    ) : (ProductCardState) -> Unit {
        override fun invoke(productCardState: ProductCardState) {
            onClick(productCardState, origin)
        }
    }
}
