/*
 * Holds everything a product card needs to draw itself and to react: ids, texts, pricing, optional
 * rating, promo and tracking data, and the callbacks the card calls. It is one of the ItemState
 * cases that Item dispatches on. onClick and onWishListToggle receive the state itself, so a
 * handler can read any field of the card that fired it.
 */
package app.compose.productcard

import java.net.URL
import measurement.ClickMeasurement
import app.product.pricing.ProductPricing
import app.product.pricing.SelectProduct
import app.reviews3.Rating
import app.analytics.sponsored.SponsoredProductTracking
import app.analytics.adobe.AdobeAnalyticsAction

data class ProductCardState(
    val productId: String,
    val title: String?,
    val subtitle: String?,
    val clickMeasurement: ClickMeasurement? = null,
    val imageUrl: String?,
    val isSponsored: Boolean = false,
    val m2Id: String? = null,
    val m2HookId: String? = null,
    val m2AddToWishlistHookId: String? = null,
    val pricing: ProductPricing,
    val promoCode: String? = null,
    val rating: Rating? = null,
    val select: SelectProduct?,
    val dsaLabel: DsaLabel = DsaLabel.Gone,
    val sponsoredProductTracking: SponsoredProductTracking? = null,
    val adobeTag: String? = null,
    val recommendationMeasurement: AdobeAnalyticsAction? = null,
    val listName: String? = null,
    val onClick: (
        state: ProductCardState,
    ) -> Unit,
    val onListPriceInfoClick: (dialog: ProductPricing.ListPrice.Dialog) -> Unit,
    val onSponsoredItemInView: (() -> Unit)? = null,
    val onWishListToggle: (state: ProductCardState, isWishListed: Boolean) -> Unit,
) : ItemState() {
    /**
     * Visible carries the advertiser id, the provider and a handler for link taps; Invisible and
     * Gone carry no data, and Gone is the default when no label is given.
     */
    sealed class DsaLabel {
        data class Visible(
            val advertiserId: String,
            val provider: String,
            val onLinkClick: (URL) -> Unit,
        ) : DsaLabel()

        data object Invisible : DsaLabel()

        data object Gone : DsaLabel()
    }
}
