/*
 * Shows a bottom sheet where the user picks a sort option and a layout mode for a wish list, and
 * reports the result through onClick. Both choices are held as local draft state, seeded from
 * filters, and each list's selection callback only updates that draft. Nothing reaches the caller
 * until the apply button sends both drafts together in one ApplyFilters action. Dismissing the
 * sheet sends DismissFilterMenu instead, so any unapplied picks are dropped.
 */
package app.wishlist.bulkedit

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.layout.LayoutMode
import app.ui.components.AppTextButton as BolTextButton
import bottomsheet.BolBottomSheet
import bottomsheet.BottomSheetStyle as BolBottomSheetStyle
import com.evsazo.shop.wishlist.details.ui.WishListAction2
import app.sorting.SortSelection
import filter.ui.compose.FilterSection
import filter.ui.compose.sort.SortSelectionList
import filter.ui.compose.view.ViewTypeSelectionList
import shop.compose.material.Divider as BolDivider
import resources.StringRes
import wishlist4.WishListDetailsFilters

@Composable
fun WishListDetailsFilterSheet(
    filters: WishListDetailsFilters,
    onClick: (WishListAction2) -> Unit
) {
    // Draft layout mode, seeded once from filters.activeViewType; remember has no key, so a new
    // filters value does not reset it while the sheet stays composed.
    var selection: LayoutMode by remember { mutableStateOf(filters.activeViewType) }
    // Draft sort option, seeded the same way; it is nullable because activeSortOption may be
    // absent.
    var groups: SortSelection? by remember { mutableStateOf(filters.activeSortOption) }
    // skipPartiallyExpanded opens the sheet straight to full height; dismissal reports only
    // DismissFilterMenu and carries neither draft.
    BolBottomSheet(
        style = BolBottomSheetStyle.default(),
        title = stringResource(StringRes.wishlist_details_filter_title),
        onDismissRequest = { onClick(WishListAction2.DismissFilterMenu) },
        skipPartiallyExpanded = true,
        showDragHandle = true
    ) {
        // Vertical scrolling keeps the apply button reachable when the option lists are longer
        // than the sheet.
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            // The sort section appears only while the draft is non-null; the draft changes only
            // from inside this section, so a null start keeps it hidden for the sheet's lifetime.
            groups?.let {
                FilterSection(
                    text = stringResource(StringRes.wishlist_details_filter_sort_title)
                ) {
                    SortSelectionList(
                        selection = it,
                        sortOptions = filters.sortOptions,
                        onSelectionChanged = { item -> groups = item },
                        modifier = Modifier.padding(16.dp)
                    )
                }
            }
            FilterSection(text = stringResource(StringRes.wishlist_details_filter_view_title)) {
                // Picking a view type only rewrites the draft; the current screen layout is
                // unchanged until apply.
                ViewTypeSelectionList(
                    selection = selection,
                    onSelectionChanged = { item -> selection = item },
                    modifier = Modifier.padding(16.dp),
                    viewTypes = filters.viewTypes
                )
            }
            BolDivider()
            // Buttons
            Box(modifier = Modifier.padding(16.dp), contentAlignment = Alignment.Center) {
                // Sends both drafts in one action, so a sort change and a view change are applied
                // together; a null sort draft is passed through as null.
                BolTextButton(
                    text = stringResource(StringRes.wishlist_details_filter_apply),
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {
                        onClick(
                            WishListAction2.ApplyFilters(
                                activeSortOption = groups,
                                activeViewType = selection,
                            )
                        )
                    }
                )
            }
        }
    }
}
