package app.productui

import app.product.list.DismissItem
import app.product.list.SponsoredAdvertiserData
import app.product.pricing.DiscountType
import app.product.pricing.ProductLabels
import app.product.pricing.SelectProduct
import com.evsazo.shop.productlist.ui.ProductListAction

/**
 * Every user action goes out through onClick as a separate ProductListAction. Nothing here changes
 * the item.
 */
fun ProductTileItem.toListItem(
    onClick: (ProductListAction) -> Unit
): DismissItem {
    val item = productTile
    // dismiss and selectInfo are always null, so list items get no dismiss action and no select
    // info.
    return DismissItem(
        id = item.productId,
        title = item.title,
        subtitle = item.subTitle,
        imageUrl = item.imageUrl,
        bulkDiscountLabel = item.bulkDiscountLabel,
        delivery = item.deliveryInfo,
        rollupLabel = item.rollupLabel,
        sellerName = item.sellerName,
        sellerLabel = item.tagLabel,
        wishListSection = DismissItem.WishListSection.WishListToggle(
            checked = item.isWishListVisible == true
        ) {
            // The toggle only reports the product and wishlist hook ids. The checked state comes
            // from isWishListVisible, and a null value counts as unchecked.
            onClick(ProductListAction.WishListIcon(item.productId, item.m2WishlistHookId))
        },
        dismiss = null,
        pricing = item.pricing,
        labels = ProductLabels(
            awardLabel = item.awardStickerUrl?.let { ProductLabels.AwardLabel(url = it) },
            awarenessLabel = item.awarenessLabel?.let { ProductLabels.AwarenessLabel(it) },
            discountLabel = item.promoLabel?.let {
                // Promo labels always get the DISCOUNT type, whatever their text.
                ProductLabels.DiscountLabel2(
                    value = it,
                    type = DiscountType.DISCOUNT
                )
            }
        ),
        rating = item.rating,
        scarcityData = item.scarcityData,
        selectProduct = SelectProduct(
            isSelect = item.isSelect,
            selectDiscount = item.selectDiscount,
            selectInfo = null
        ),
        isExplicitContent = item.isExplicitContent,
        isSponsored = item.isSponsored,
        sustainability = item.sustainability,
        onProductClick = { onClick(ProductListAction.Product2(item)) },
        onActionClick = { dialog -> onClick(ProductListAction.ListInfo(dialog)) },
        onExplicitContentClick = { path -> onClick(ProductListAction.ExplicitContent(path)) },
        sponsoredAdvertiserData = item.sponsoredAdvertiserData?.let {
            // The advertiser link opens through a Url action, like the other clicks.
            SponsoredAdvertiserData(
                provider = it.provider,
                advertiserId = it.advertiserId,
                onSelectClick = { url ->
                    onClick(ProductListAction.Url(url))
                }
            )
        },
        position = item.position
    )
}
