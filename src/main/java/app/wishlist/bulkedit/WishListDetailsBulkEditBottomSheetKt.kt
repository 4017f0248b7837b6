/*
 * Shows a bottom sheet for choosing a target wish list for a batch of products, with everything
 * read from a BulkEdit state: the dismiss, new and move callbacks, the list name, the product ids
 * and the available wish lists. A header card shows the product count and the list name. Below it,
 * a lazy column shows a row for creating a new list, then one checkable row per wish list, with
 * dividers between them. Each row keeps its own checked flag and passes the tapped list's id to
 * the move callback.
 */
package app.wishlist.bulkedit

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.TriStateCheckbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import shop.compose.material.Divider
import com.evsazo.shop.wishlist.details.ui.WishListState2.BulkEdit
import androidx.compose.material.CheckboxDefaults
import app.tooling.themedColor
import app.icons2.PlusIcon
import app.resources.R
import app.theme.AppTheme
import app.theme.Palette as Colors
import bottomsheet.BolBottomSheet as AppBottomSheet
import bottomsheet.BottomSheetStyle as AppBottomSheetStyle
import wishlist.WishList
import app.wishlist.host.subtitle
import app.ui.components.AppTextButton
import app.ui.components.ButtonStyle2
import app.ui.components.VectorIcon

@Composable
fun WishListDetailsBulkEditSheet(state: BulkEdit) {
    AppBottomSheet(
        onDismissRequest = state.onDismiss,
        skipPartiallyExpanded = true,
        style = AppBottomSheetStyle.default(),
    ) {
            // The count is the size of the product id list, so three ids give the plural text for
            // three products.
            BulkEditBottomSheetHeader(
                title = state.wishListName,
                count = state.productIds.size
            )
        LazyColumn(Modifier.fillMaxWidth()) {
            // The "new list" header is its own lazy item, so it scrolls with the rows and does not
            // shift the indices passed to itemsIndexed below.
            item {
                WishListItemHeader(onNew = state.onNew)
            }

            itemsIndexed(state.wishLists) { index, item ->
                if (index > 0) {
                    Divider()
                }
                WishListItem(
                    item = item,
                    onClick = state.onMove
                )
            }
        }
    }
}

@Composable
private fun BulkEditBottomSheetHeader(title: String, count: Int, modifier: Modifier = Modifier) {
    Column(
        modifier
            .clip(RoundedCornerShape(8.dp))
            .background(Colors.backgroundSecondary)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            pluralStringResource(R.plurals.wishlist_bulk_edit_subtitle_products_count, count, count),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.headline.copy(color = Colors.textPrimary),
        )
        Text(
            text = stringResource(R.string.wishlist_bulk_edit_list_name, title),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.body.copy(color = Colors.textSecondary),
        )
    }
}

@Composable
private fun WishListItemHeader(onNew: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {

        Text(
            stringResource(R.string.wishlist_booslist_list_dialog_subtitle),
            modifier = Modifier.weight(1f),
            maxLines = 1,
            style = AppTheme.typography.title
        )

        AppTextButton(
            stringResource(R.string.wishlist_booslist_new),
            onClick = onNew,
            style = ButtonStyle2.textButtonStyle(),
            startIcon = VectorIcon(PlusIcon.getPlusIcon())
        )
    }
}

/**
 * Draws one wish list with its title and subtitle and a checkbox, and flips a local checked flag
 * on each tap while passing the list's id to the callback.
 */
@Composable
private fun WishListItem(
    item: WishList,
    onClick: (String) -> Unit
) {
    // The checked flag lives only in this row's composition and starts false, so it does not come
    // from the item and says nothing about whether the products are already in that list.
    var selected by remember { mutableStateOf(false) }
    // Inside the initializer, onClick still means the parameter, because the new local is not in
    // scope yet. Keying remember on item and the callback rebuilds the lambda when either changes,
    // so a tap never reports an old id. The flag is held by its own remember and survives this
    // rebuild.
    val onClick by remember(item, onClick) {
        mutableStateOf<() -> Unit>(
            {
                selected = !selected
                onClick(item.id)
            }
        )
    }

    Row(
        Modifier
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 16.dp)
            .semantics { toggleableState = ToggleableState(selected) },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(item.title, style = AppTheme.typography.headline)
            Text(
                item.subtitle,
                style = AppTheme.typography.caption.copy(
                    color = themedColor(Colors.textSubtle, Colors.textSubtleDark)
                )
            )
        }

        TriStateCheckbox(
            state = ToggleableState(selected),
            onClick = onClick,
            // The row already exposes the toggle state to accessibility services
            modifier = Modifier.clearAndSetSemantics { },
            enabled = true,
            colors = CheckboxDefaults.colors()
        )
    }
}
