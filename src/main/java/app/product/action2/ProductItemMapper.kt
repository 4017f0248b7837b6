/*
 * Turns a product-history record into a dismissible list row and routes every user action back
 * through one onClick callback as a ProductAction. mapItem fills the row fields and gets the
 * action slot from createClickAction, which checks isTextEmpty before isLinkable. The list price,
 * labels and select extras are cleared. The feature flag picks only the menu type, since both
 * menus hold the same delete entry.
 */
package app.product.action2

import resources.IconResources
import app.pricing2.RatingFactory
import app.product.list.DismissItem
import app.product.pricing.ProductAction as ActionMenuItem
import app.product.pricing.ProductLabels
import app.product.pricing.ProductPricing
import app.product.pricing.SelectProduct
import app.producthistory.ProductHistoryItem
import resources.StringRes
import com.evsazo.shop.features.Feature
import com.evsazo.shop.features.FeatureFlags
import productTile.subtitle
import wishlist.WishList

/**
 * The mapper keeps no state beyond its two collaborators. The badge comes from the first tag only
 * when that tag is a ProductTagResponse, and a missing rating is passed to the factory as 0.
 */
class ProductItemMapper(
    private val ratingMapper: RatingFactory,
    private val feature: FeatureFlags
) {

    /**
     * True when the product is neither orderable nor pre-orderable, or when it has no price.
     */
    private fun ProductHistoryItem.isTextEmpty(): Boolean {
        return if (orderable || preOrderable) {
            price.isNullOrEmpty()
        } else true
    }

    /**
     * Determines if the product is linkable based on its pre-orderable status.
     */
    private fun ProductHistoryItem.isLinkable(): Boolean {
        // Only pre-orderable items are linkable, so an item that is orderable but not
        // pre-orderable falls through to the disabled slot.
        return preOrderable
    }

    /**
     * Creates a click action based on the product's state.
     */
    private fun ProductHistoryItem.createClickAction(
        onClick: (ProductAction) -> Unit
    ): DismissItem.ActionSlot? {
        // Order matters because the empty check runs first. A pre-orderable item with a null price
        // gets no slot at all. An orderable, non-pre-orderable item with a price gets the disabled
        // add-to-basket slot.
        return when {
            isTextEmpty() -> null
            isLinkable() -> DismissItem.ActionSlot.ClickableAction {
                onClick(ProductAction.ProductPreOrder(id, offerId.orEmpty()))
            }

            else -> DismissItem.ActionSlot.DisabledAction {
                onClick(ProductAction.ProductAddToBasket(id, offerId.orEmpty()))
            }
        }
    }

    /**
     * Maps a [ProductHistoryItem] to a [DismissItem].
     */
    fun mapItem(
        item: ProductHistoryItem,
        wishLists: List<WishList>,
        onClick: (ProductAction) -> Unit
    ): DismissItem = DismissItem(
        id = item.id,
        title = item.title,
        subtitle = subtitle(item.subtitle, item.summary),
        imageUrl = item.image,
        badge = (item.tags.firstOrNull() as? com.evsazo.shop.product.data.response.ProductTagResponse)?.label,
        rating = ratingMapper.createRating(item.rating ?: 0, null),
        pricing = item.pricing.copy(
            listPrice = ProductPricing.ListPrice(null, null)
        ),
        wishListSection = DismissItem.WishListSection.WishListToggle(wishLists.any {
            // The toggle is on when at least one list holds this id. An empty wish-list list gives
            // off.
            it.containsProduct(item.id)
        }) { onClick(ProductAction.WishListIcon(item.id)) },
        selectProduct = SelectProduct(item.selectOffer?.selectProduct ?: false, null, null),
        labels = ProductLabels(null, null, null),
        actionSlot = item.createClickAction(onClick),
        actionMenu = if (feature.isEnabled(Feature.PRODUCT_HISTORY_BOTTOM_SHEET_MENU)) {
            DismissItem.ActionMenu.HistoryMenu(
                listOf(
                    ActionMenuItem(
                        text = StringRes.deleteProduct,
                        image = IconResources.delete
                    ) { onClick(ProductAction.ProductDelete(item.id)) }
                )
            )
        } else {
            DismissItem.ActionMenu.DefaultMenu(
                listOf(
                    ActionMenuItem(
                        text = StringRes.deleteProduct,
                        image = IconResources.delete
                    ) { onClick(ProductAction.ProductDelete(item.id)) }
                )
            )
        },
        onClick = { onClick(ProductAction.Product(item.id)) },
        scarcityData = item.scarcityData,
        delivery = item.deliveryInfo
    )
}
