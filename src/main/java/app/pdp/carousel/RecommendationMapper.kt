/*
 * Turns one recommendation into a product card state by copying its fields and wrapping each
 * callback in a small data class. Each wrapper binds the value it needs, such as tracking data or
 * origin, so the card only supplies its own state. sponsoredState picks the label from the shared
 * showSponsored flag. The sponsored in-view callback exists only for sponsored items that carry
 * tracking data.
 */
package app.pdp.carousel

import app.navigation6.ProductOrigin as Origin
import app.analytics.sponsored.SponsoredProductTracking
import app.compose.productcard.ProductCardState
import app.feed.section.Recommendation
import app.product.pricing.ProductPricing
import app.reviews3.Rating
import java.net.URL
import pdp.compose.toDsaLabel

class RecommendationMapper {
    /**
     * The rating's review count falls back to 0 when absent, and its text form is the rating
     * value's toString. onSponsoredItemInView is null when the item is not sponsored or has no
     * tracking, so no view is reported for it.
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
        productId = recommendation.id,
        title = recommendation.title,
        subtitle = recommendation.subtitle,
        recommendationMeasurement = recommendation.clickMeasurement,
        imageUrl = recommendation.imageUrl,
        isSponsored = recommendation.isSponsored,
        m2Id = recommendation.m2Id,
        m2HookId = recommendation.m2ClickHookId,
        m2AddToWishlistHookId = recommendation.m2AddToWishlistHookId,
        pricing = recommendation.pricing,
        promoCode = recommendation.promoCode,
        rating = recommendation.rating.let { Rating(it.reviewCount ?: 0, it.reviewsCountLabel, it.value, it.value.toString()) },
        select = recommendation.selectProduct,
        dsaLabel = sponsoredState(
            recommendation.sponsoredProductTracking,
            showSponsored,
            onDsaLinkClicked
        ),
        sponsoredProductTracking = recommendation.sponsoredProductTracking,
        onClick = ProductCardClickAction(origin, onItemClicked),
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
     * These action wrappers are data classes, so equal bound values and equal callbacks give equal
     * actions.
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
     * There are three outcomes. It is Gone when the carousel has no qualifying item, and Invisible
     * when it has one but this card's tracking is null or toDsaLabel returns null. Otherwise it is
     * Visible, carrying the label's advertiserId and provider.
     */
    private fun sponsoredState(
        sponsoredProductTracking: SponsoredProductTracking?,
        showSponsored: Boolean,
        onDsaLinkClicked: (String) -> Unit
    ) = when {
        showSponsored -> {
            val dsa = sponsoredProductTracking?.toDsaLabel(onDsaLinkClicked)
            if (dsa == null) {
                ProductCardState.DsaLabel.Invisible
            } else {
                // The link click goes through DsaLinkClickAction, which passes the URL's string
                // form on to onDsaLinkClicked.
                ProductCardState.DsaLabel.Visible(
                    advertiserId = dsa.advertiserId,
                    provider = dsa.provider,
                    onLinkClick = DsaLinkClickAction(onDsaLinkClicked)
                )
            }
        }

        else -> ProductCardState.DsaLabel.Gone
    }

    data class DsaLinkClickAction(private val onDsaLinkClicked: (String) -> Unit) : (URL) -> Unit {
        override fun invoke(url: URL) {
            onDsaLinkClicked(url.toString())
        }
    }

    /**
     * Binds the origin this card was mapped with, so a click reports both the card state and that
     * origin.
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
