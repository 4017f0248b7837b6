/*
 * Shows a paged, multi-column product list built by productListPaged, turning each loaded
 * ValdeNorProduct into a DismissItem. Every item reports user actions through the one onClick
 * callback as UiEvent values that carry the product id, so the caller tells events apart by their
 * type.
 */
package app.branerio

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import app.deals3.ValdeNorProduct
import app.product.list.DismissItem
import app.product.list.productListPaged
import com.evsazo.shop.valdenor.ui.UiEvent

@Composable
fun ValdeNorList(
    pagingItems: LazyPagingItems<ValdeNorProduct>,
    onClick: (UiEvent) -> Unit,
    columnCount: Int,
    modifier: Modifier = Modifier
) {
    productListPaged(
        pagingItems,
        { product ->
            product?.let {
                // A null product, such as a paging placeholder that is not yet loaded, yields a
                // null item instead of a DismissItem.
                it.toListItem(onClick)
            }
        },
        modifier = modifier,
        columnCount = columnCount
    )
}

/**
 * A tap sends ProductSelected with the product id, and a null subtitle
 * becomes an empty string.
 */
@Composable
private fun ValdeNorProduct.toListItem(
    onClick: (UiEvent) -> Unit
): DismissItem = DismissItem(
    id = id,
    title = title,
    subtitle = subtitle ?: "",
    imageUrl = imageUrl,
    bulkDiscountLabel = bulkDiscountLabel,
    delivery = deliveryDescription,
    tagLabel = tag,
    wishListSection = DismissItem.WishListSection.WishListToggle(isOnWishList) {
        // The toggle is built from the product's current isOnWishList value, and a tap only
        // reports WishListIconClick; this code does not change the state.
        onClick(UiEvent.WishListIconClick(id))
    },
    pricing = pricing,
    labels = labels,
    rating = rating,
    selectProduct = select,
    isExplicit = isExplicitContent,
    onClick = { onClick(UiEvent.ProductSelected(id)) },
)
