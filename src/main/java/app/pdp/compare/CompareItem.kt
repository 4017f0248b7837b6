/*
 * Renders one compared product as a Tag above a ProductCard that takes the remaining column
 * height, merged into one accessibility node. The node carries custom actions for the wishlist
 * toggle and, only when the list price has both a dialog title and a markdown description, for
 * opening the list-price sheet. A remembered local flag links both entry points (that
 * accessibility action and the card's list-price click) to a BolBottomSheet holding a
 * MarkdownBottomSheet.
 */
package app.pdp.compare

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.markdown.MarkdownBottomSheet
import app.price.rememberShowListPriceDialogAction
import app.product.pricing.ProductPricing
import app.tooling.alphaIf
import bottomsheet.BolBottomSheet
import wishlist.icon.rememberToggleWishListAction

@Composable
fun CompareItem(
    compareItemState: CompareItemState,
    modifier: Modifier = Modifier,
) {
    // Kept across recompositions by remember, so the sheet stays open while this item stays in
    // composition.
    var isListPriceBottomSheetOpen: Boolean by remember { mutableStateOf(value = false) }
    val listPriceDialog: ProductPricing.ListPrice.Dialog? = compareItemState.productCard.price.listPrice.dialog
    val listPriceDialogTitle: String? = listPriceDialog?.title
    val listPriceDialogMarkdownDescription: String? = listPriceDialog?.markdownDescription
    // Without both texts the action is null, so there is nothing to announce that could open an
    // empty sheet.
    val showListPriceDialog: CustomAccessibilityAction? = when {
        listPriceDialogTitle != null && listPriceDialogMarkdownDescription != null -> rememberShowListPriceDialogAction(
            onClick = { isListPriceBottomSheetOpen = true },
        )
        else -> null
    }
    val toggleWishList: CustomAccessibilityAction? = rememberToggleWishListAction(
        productId = compareItemState.productCard.productId,
        productName = compareItemState.productCard.title,
    )

    Column(
        modifier = modifier.semantics(mergeDescendants = true) {
            // listOfNotNull drops missing actions; with no list-price dialog only toggleWishList
            // is kept, if it is non-null.
            customActions = listOfNotNull(
                toggleWishList,
                showListPriceDialog,
            )
        },
    ) {
        // For a null tag, a single space is passed and alphaIf gets true, so a Tag is composed
        // either way.
        Tag(
            text = compareItemState.tag ?: " ",
            modifier = Modifier
                .padding(bottom = 8.dp)
                .alphaIf(condition = compareItemState.tag == null),
        )
        ProductCard(
            state = compareItemState.productCard,
            modifier = Modifier.weight(weight = 1F),
            onListPriceClick = when {
                // A null handler leaves the card with no list-price click when the dialog texts
                // are incomplete.
                listPriceDialogTitle != null && listPriceDialogMarkdownDescription != null -> ({ _ ->
                    isListPriceBottomSheetOpen = true
                })
                else -> null
            },
        )
    }

    if (isListPriceBottomSheetOpen) {
        // Checked again because newer state may lack the dialog texts while the flag is still
        // true, and the smart cast gives non-null Strings.
        if (listPriceDialogTitle != null && listPriceDialogMarkdownDescription != null) {
            BolBottomSheet(
                onDismissRequest = { isListPriceBottomSheetOpen = false },
                showDragHandle = true,
            ) {
                MarkdownBottomSheet(
                    title = listPriceDialogTitle,
                    text = listPriceDialogMarkdownDescription,
                    onLinkClick = { url ->
                        compareItemState.productCard.onLinkClick(url)
                        isListPriceBottomSheetOpen = false
                    },
                )
            }
        }
    }
}
