/*
 * Builds a DismissItem for the product list from the product inside a ProductItem, copying display
 * fields across and routing each callback it sets through the single onClick as a distinct
 * ProductListAction. Wishlist toggles, tile taps, info dialogs, explicit-content taps and
 * advertiser link taps each map to their own action type, so the caller handles all of this tile's
 * events in one place. No swipe action and no select label are set.
 */
package app.productui

import app.product.list.DismissItem
import app.product.list.SponsoredAdvertiserData
import app.product.pricing.DiscountType
import app.product.pricing.ProductLabels
import app.product.pricing.SelectProduct
import com.evsazo.shop.productlist.ui.ProductListAction

fun ProductItem.toListItem(
    onClick: (ProductListAction) -> Unit
): DismissItem {
    val item = product
    return DismissItem(
        id = item.productId,
        title = item.title,
        subtitle = item.subTitle,
        imageUrl = item.imageUrl,
        bulkDiscountLabel = item.bulkDiscountLabel,
        delivery = item.deliveryInfo,
        rollupLabel = item.rollupLabel,
        sellerName = item.sellerName,
        tagLabel = item.tagLabel,
        wishListSection = DismissItem.WishListSection.WishListToggle(
            isOn = item.isOnWishList == true
        ) {
            // A null isOnWishList shows the toggle as off; a tap emits WishListIcon with the
            // product id and its wishlist hook id.
            onClick(ProductListAction.WishListIcon(item.productId, item.m2WishlistHookId))
        },
        endToStartAction = null,
        pricing = item.pricing,
        labels = ProductLabels(
            award = item.awardStickerUrl?.let { ProductLabels.AwardLabel(imageUrl = it) },
            awareness = item.awarenessLabel?.let { ProductLabels.AwarenessLabel(it) },
            discount = item.promoLabel?.let {
                // Every promo label becomes a DISCOUNT-type label; a null promoLabel leaves
                // discount null, just as a missing sticker or awareness title leaves award or
                // awareness null.
                ProductLabels.DiscountLabel(
                    label = it,
                    type = DiscountType.DISCOUNT
                )
            }
        ),
        rating = item.rating,
        scarcityData = item.scarcityData,
        selectProduct = SelectProduct(
            isSelectProduct = item.isSelect,
            selectDiscount = item.selectDiscount,
            selectLabel = null
        ),
        isExplicit = item.isExplicitContent,
        isExplicitContentHidden = item.isExplicitContentHidden,
        isSponsored = item.isSponsored,
        sustainability = item.sustainability,
        onClick = { onClick(ProductListAction.Product(item)) },
        onActionClick = { dialog -> onClick(ProductListAction.ListInfo(dialog)) },
        onExplicitContentClick = { path -> onClick(ProductListAction.ExplicitContent(path)) },
        sponsoredAdvertiserData = item.sponsoredAdvertiserData?.let {
            // Advertiser data is built only when the item carries it, and its link taps are
            // forwarded as Url actions.
            SponsoredAdvertiserData(
                provider = it.provider,
                advertiserId = it.advertiserId,
                onLinkClicked = { url ->
                    onClick(ProductListAction.Url(url))
                }
            )
        },
        position = item.position
    )
}
