/*
 * Holds ready-made composable lambdas that show showWishListSelectionContent in fixed states,
 * passing four no-op callbacks each time, plus the content of the sheet's button. The Success
 * lambda is built from literal placeholder data, and the other two pass the Empty and Loading
 * states.
 */
package app.wishlist.selection

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evsazo.shop.wishlist.ui.add.WishListSelectionState
import wishlist.WishList
import androidx.compose.material.Text
import resources.StringRes

/**
 * Because this is an object, each lambda is created once and shared by every caller.
 */
object WishListSelectionBottomSheetSingletons {
    // Content of the bottom sheet's button
    val buttonComposable: @Composable RowScope.() -> Unit = {
        Text(stringResource(StringRes.bottomSheetButtonText))
    }

    /**
     * The Success state names product "productId" and holds one default wish list with no items,
     * so the sheet shows a single entry.
     */
    val selectionSheetComposable: @Composable () -> Unit = {
        showWishListSelectionContent(
            WishListSelectionState.Success(
                productId = "productId",
                wishLists = listOf(
                    WishList(
                        id = "id",
                        name = "WishList 1",
                        isDefault = true,
                        items = emptyList()
                    )
                )
            ),
            {},
            {},
            {},
            {}
        )
    }

    /**
     * Passes the Empty state, so no wish lists or product id reach the content.
     */
    val addSheetComposable: @Composable () -> Unit = {
        showWishListSelectionContent(
            WishListSelectionState.Empty,
            {},
            {},
            {},
            {}
        )
    }

    /**
     * Passes the Loading state, with the same four no-op callbacks as the other sheets.
     */
    val listItemComposable: @Composable () -> Unit = {
        showWishListSelectionContent(
            WishListSelectionState.Loading,
            {},
            {},
            {},
            {}
        )
    }
}
