/*
 * Shows a bottom sheet where the user marks which wish lists hold one product. WishListHostSheet
 * only wraps the list in a fully expanded, edge-to-edge sheet. WishListSelectionSheet draws a
 * header with a create button and one checkable row per list. Each checkmark starts from whether
 * that list contains productId and flips on tap. The tap is passed to onWishListClick, and no list
 * is modified here.
 */
package app.wishlist.host

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import bottomsheet.BolBottomSheet as AppBottomSheet
import bottomsheet.BottomSheetStyle
import designsystem.OptionsSeparator
import resources.R
import app.theme.AppTheme
import wishlist.WishList

@Composable
fun WishListHostSheet(
    productId: String,
    wishLists: List<WishList>,
    onDismissRequest: () -> Unit,
    onCreateWishListClick: () -> Unit,
    onWishListClick: (WishList) -> Unit
) {
    // Zero padding lets rows and separators reach the sheet edges; the title and rows add
    // BottomSheetStyle.horizontalSpacing themselves.
    AppBottomSheet(
        onDismissRequest = onDismissRequest,
        skipPartiallyExpanded = true,
        style = BottomSheetStyle.default(
            contentPadding = PaddingValues(
                horizontal = 0.dp,
                vertical = 0.dp
            )
        )
    ) {
        WishListSelectionSheet(
            productId = productId,
            wishLists = wishLists,
            onCreateWishListClick = onCreateWishListClick,
            onWishListClick = onWishListClick
        )
    }
}

@Composable
fun WishListSelectionSheet(
    productId: String,
    wishLists: List<WishList>,
    onCreateWishListClick: () -> Unit,
    onWishListClick: (WishList) -> Unit
) {

    // Item 0 is the header; rows follow in wishLists order, with 16dp left below the last one.
    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(
            bottom = 16.dp
        ),
        content = {
            item {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.wishlist_host_sheet_title),
                        modifier = Modifier.padding(start = BottomSheetStyle.horizontalSpacing),
                        style = AppTheme.typography.heading
                    )
                    // Only fires the callback; a new row appears only once the caller passes a
                    // longer wishLists.
                    IconButton(
                        onClick = onCreateWishListClick,
                        modifier = Modifier.padding(end = 16.dp)
                    ) {
                        Icon(imageVector = Icons.Default.Add, contentDescription = null)
                    }
                }
            }
            itemsIndexed(wishLists) { index: Int, wishList: WishList ->
                // Local checked state, toggled right away on click
                val isChecked = remember(wishList, productId) {
                    // Keyed on the list and productId: when the caller passes a list that no
                    // longer compares equal, the mark is recomputed from its product ids and any
                    // local flip is dropped.
                    mutableStateOf(wishList.containsProduct(productId))
                }

                // With three lists, indices 1 and 2 each draw a separator above their row, so two
                // are drawn and none above the first.
                if (index > 0) {
                    OptionsSeparator(color = AppTheme.colors.divider)
                }

                // The flip comes before onWishListClick, so the checkbox shows the tap before the
                // caller's data changes.
                Row(
                    modifier = Modifier
                        .clickable {
                            isChecked.value = !isChecked.value
                            onWishListClick(wishList)
                        }
                        .padding(
                            horizontal = BottomSheetStyle.horizontalSpacing,
                            vertical = 16.dp
                        )
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) keeps the checkbox at the row's end.
                    Column(
                        modifier = Modifier
                            .padding(end = 8.dp)
                            .weight(1f)
                    ) {
                        // The tag appends the raw title: a list titled Gifts gets
                        // wishlisthostsheettitleGifts, and lists with equal titles share a tag.
                        Text(
                            text = wishList.title,
                            modifier = Modifier
                                .padding(bottom = 4.dp)
                                .testTag("wishlisthostsheettitle" + wishList.title),
                            style = AppTheme.typography.body.copy(fontWeight = FontWeight.Bold)
                        )
                        Text(
                            text = wishList.subtitle,
                            style = AppTheme.typography.caption
                        )
                    }
                    // With a null onCheckedChange the checkbox takes no taps itself and only
                    // mirrors isChecked.
                    Checkbox(
                        checked = isChecked.value,
                        onCheckedChange = null,
                        colors = CheckboxDefaults.colors(checkedColor = AppTheme.colors.accent)
                    )
                }
            }
        }
    )
}

/**
 * The getter resolves string resources, so it can only be read during composition; emptiness and
 * visibility pick one of four texts.
 */
val WishList.subtitle: String
    @Composable
    get() {
        val productCount = productIds.size
        return if (productIds.isEmpty()) {
            if (isPublic) stringResource(R.string.wishlist_subtitle_empty_public)
            else stringResource(R.string.wishlist_subtitle_empty_private)
        } else {
            // A public list with 3 products uses 3 as both the plural quantity and the format
            // argument.
            if (isPublic) pluralStringResource(R.plurals.wishlist_subtitle_items_public, productCount, productCount)
            else pluralStringResource(R.plurals.wishlist_subtitle_items_private, productCount, productCount)
        }
    }
