/*
 * Holds the display data for one product tile and derives the view flags that a tile layout reads.
 * Most derived values are computed once, when the instance is built, from nullable text fields and
 * the order button. Only promoBadge is re-evaluated on each access, and it picks its label style
 * from the price type in pricing.
 */
package productTile

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.delivery.DeliveryInfo
import product.label.ProductLabels
import app.product.pricing.ProductPricing
import app.product.pricing.ProductRating
import app.product.pricing.PromoPlacement
import app.product.pricing.SelectDiscount
import app.product.pricing.SponsoredAdvertiserData
import app.product.model.Sustainability
import resources.ButtonResources
import app.analytics.sponsored.SponsoredProductTracking

data class ProductTile(
    val productId: String,
    val offerId: String = "",
    val m2Id: String? = null,
    val m2WishlistHookId: String? = null,
    val m2ProductTileHookId: String? = null,
    val title: String,
    val subTitle: String,
    val imageUrl: String?,
    val deliveryDescription: String?,
    val deliveryInfo: String?,
    val awarenessLabel: String? = null,
    val awardStickerUrl: String? = null,
    val promoLabel: String? = null,
    val rollupLabel: String? = null,
    val tagLabel: String? = null,
    val topRank: Int? = null,
    val isExplicitContent: Boolean = false,
    val isExplicitContentHidden: Boolean = false,
    val isSelect: Boolean = false,
    val isSponsored: Boolean = false,
    val isOnWishList: Boolean? = null,
    val bulkPrice: BulkPrice? = null,
    val orderButton: OrderButton = OrderButton.NONE,
    val pricing: ProductPricing,
    val rating: ProductRating,
    val sustainability: Sustainability? = null,
    val scarcityData: DeliveryInfo? = null,
    val selectDiscount: SelectDiscount? = null,
    val sellerName: String? = null,
    val sponsoredProductTracking: SponsoredProductTracking? = null,
    val sponsoredAdvertiserData: SponsoredAdvertiserData? = null,
    val position: Int? = null,
) {
    // Recomputed on each access; blank promo labels yield no badge
    val promoBadge: ProductLabels?
        get() = promoLabel?.ifBlank { null }?.let { label ->
            val placement = pricing.price.type

            // Only the PROMO price type gets PromoContent; any other type gets SimpleContent with
            // the same text.
            if (placement == PromoPlacement.PROMO) {
                ProductLabels.PromoContent(label)
            } else {
                ProductLabels.SimpleContent(label)
            }
        }


    val bulkDiscountLabel = bulkPrice?.bulkDiscountLabel

    val hasAwardStickerUrl = !awardStickerUrl.isNullOrEmpty()

    val hasAwarenessLabel = !awarenessLabel.isNullOrEmpty()

    /**
     * Computed once, through the promoBadge getter, when the instance is built; copy() builds a
     * new instance, so it is recomputed.
     */
    val hasPromoBadge = promoBadge != null

    val hasRollupLabel = !rollupLabel.isNullOrEmpty()

    val hasDeliveryDescription = !deliveryDescription.isNullOrEmpty()

    val hasTagLabel = !tagLabel.isNullOrEmpty()

    val isOrderable = orderButton != OrderButton.NONE

    /**
     * Only null is checked here, unlike the isNullOrEmpty checks above, so an empty label still
     * counts as a bulk discount.
     */
    val hasBulkDiscount = bulkPrice?.bulkDiscountLabel != null

    /**
     * A null isOnWishList means no wishlist control; true or false shows it unless explicit
     * content is hidden.
     */
    val isWishListVisible = isOnWishList != null && !isExplicitContentHidden

    /**
     * Only null is checked, so a blank seller name still counts as present.
     */
    val hasSellerName = sellerName != null

    val orderButtonTextRes = orderButton.textRes

    val orderButtonIconRes = orderButton.iconRes

    data class BulkPrice(
        val singleUnitPrice: String?,
        val bulkDiscountLabel: String?
    )

    /**
     * NONE keeps both resource ids at their default 0, so a tile that is not orderable exposes 0
     * for text and icon.
     */
    enum class OrderButton(@StringRes val textRes: Int = 0, @DrawableRes val iconRes: Int = 0) {
        NONE,
        ADD_TO_BASKET(
            ButtonResources.addToBasketText,
            ButtonResources.addToBasketIcon
        ),
        RESERVE(
            ButtonResources.reserveText,
            ButtonResources.reserveIcon
        )
    }
}
