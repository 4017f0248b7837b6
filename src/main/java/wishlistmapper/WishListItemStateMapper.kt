package wishlistmapper

import app.product.list.DismissItem
import app.product.pricing.ProductPricing.ListPrice
import wishlist.bulkedit.BulkEditUiState
import wishlist4.WishListDetailsItemData

/** Turns a product of a wish list into the tile the list shows, with what its taps do. */
interface WishListItemStateMapper {
    fun toItemState(
        wishListsItem: WishListDetailsItemData,
        onProductClick: (productId: String, offerId: String) -> Unit,
        onAddClick: (productId: String, offerId: String) -> Unit,
        onRemoveItem: (productId: String) -> Unit,
        onOpenPriceComparisonClick: (ListPrice.Dialog) -> Unit,
        bulkEditState: BulkEditUiState,
    ): DismissItem
}
