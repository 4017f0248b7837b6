package wishlistmapper

import app.product.list.DismissItem
import app.product.list.DismissItem.WishListSection.Selectable
import app.product.pricing.ProductPricing.ListPrice
import wishlist.bulkedit.BulkEditUiState
import wishlist4.WishListDetailsItemData

/**
 * A wish list's product as a card: a tap opens it, its price info opens the price dialog, its
 * button puts it in the basket when it can be ordered and a swipe removes it when the list allows.
 * While products are picked for a bulk edit, the card shows its selection box instead and keeps
 * only the tap.
 */
class DefaultWishListItemStateMapper : WishListItemStateMapper {

    override fun toItemState(
        wishListsItem: WishListDetailsItemData,
        onProductClick: (productId: String, offerId: String) -> Unit,
        onAddClick: (productId: String, offerId: String) -> Unit,
        onRemoveItem: (productId: String) -> Unit,
        onOpenPriceComparisonClick: (ListPrice.Dialog) -> Unit,
        bulkEditState: BulkEditUiState,
    ): DismissItem {
        val productId = wishListsItem.productId
        val offerId = wishListsItem.offerId
        val isEditing = bulkEditState !is BulkEditUiState.Idle
        return DismissItem(
            id = productId,
            title = wishListsItem.title,
            pricing = wishListsItem.pricing,
            subtitle = wishListsItem.subtitle,
            imageUrl = wishListsItem.imageUrl,
            isExplicit = wishListsItem.isExplicitContent,
            labels = wishListsItem.labels,
            rating = wishListsItem.rating,
            delivery = wishListsItem.deliveryInfo ?: wishListsItem.deliveryDescription,
            tagLabel = wishListsItem.tag,
            selectProduct = wishListsItem.select,
            wishListSection = selection(productId, offerId, bulkEditState),
            actionSlot = if (isEditing || wishListsItem.buttonType == WishListDetailsItemData.DeliveryType.NONE) null
            else DismissItem.ActionSlot.ClickableAction { onAddClick(productId, offerId) },
            endToStartAction = if (isEditing || wishListsItem.actions?.contains(WishListDetailsItemData.ItemAction.DELETE) != true) null
            else DismissItem.DismissAction.Primary { onRemoveItem(productId) },
            onClick = { onProductClick(productId, offerId) },
            onPriceClick = wishListsItem.pricing.listPrice.dialog?.let { dialog -> { onOpenPriceComparisonClick(dialog) } },
        )
    }

    private fun selection(productId: String, offerId: String, bulkEditState: BulkEditUiState): Selectable? = when (bulkEditState) {
        is BulkEditUiState.Content -> Selectable(
            state = when {
                bulkEditState.selectedProducts.any { it.productId == productId } -> Selectable.State.Selected
                bulkEditState.isLimitReached -> Selectable.State.NotSelectedDisabled
                else -> Selectable.State.NotSelected
            },
            onSelect = { bulkEditState.onSelectionChanged(productId, offerId) },
        )

        // While a move or remove runs, the picked products stay ticked and nothing can be picked.
        is BulkEditUiState.Loading -> Selectable(
            state = if (bulkEditState.selectedProducts.any { it.productId == productId }) Selectable.State.Selected
            else Selectable.State.NotSelectedDisabled,
            onSelect = {},
        )

        is BulkEditUiState.Idle, is BulkEditUiState.Removed -> null
    }
}
