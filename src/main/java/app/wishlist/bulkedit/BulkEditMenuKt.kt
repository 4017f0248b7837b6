/*
 * Renders the header shown while a wish list is in bulk edit mode. It has a row with a label
 * reporting how many products are selected against the allowed maximum, plus an optional clear
 * button, with a divider underneath. Every value and callback comes from BulkEditMenuState, so
 * this composable holds no state of its own.
 */
package app.wishlist.bulkedit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.evsazo.shop.wishlist.details.ui.WishListDetailsState.BulkEditMenuState
import app.ui.components.AppTextButton
import app.ui.components.ButtonStyle2
import resources.R
import app.theme.AppTheme

@Composable
fun BulkEditMenu(
    state: BulkEditMenuState,
    modifier: Modifier = Modifier,
) {
    // End alignment only affects children narrower than the column; the Row fills the full width.
    Column(
        horizontalAlignment = Alignment.End,
        modifier = modifier,
    ) {
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 12.dp),
        ) {
            // maximumSelectionCount chooses the plural form. maximumSelectionCount and
            // selectedProductCount are then passed as format arguments in that order. For example,
            // a limit of 10 with 3 selected selects the form for 10 and fills it with 10 and 3.
            Text(
                text = pluralStringResource(
                    R.plurals.wish_list_details_bulk_edit_limit_label,
                    state.maximumSelectionCount,
                    state.maximumSelectionCount,
                    state.selectedProductCount,
                ),
                style = AppTheme.textStyles.textBody,
                modifier = Modifier
                    .padding(vertical = 16.dp)
                    .semantics {
                        // A polite live region makes screen readers announce the new count after
                        // each selection change without interrupting current speech.
                        liveRegion = LiveRegionMode.Polite
                    },
            )
            // With a null callback the clear button is left out entirely rather than shown
            // disabled.
            state.onClearButtonClick?.let { onClearButtonClick ->
                AppTextButton(
                    text = stringResource(R.string.wish_list_details_bulk_edit_clear),
                    onClick = onClearButtonClick,
                    style = ButtonStyle2.textButtonStyle(),
                )
            }
        }
        Divider()
    }
}
