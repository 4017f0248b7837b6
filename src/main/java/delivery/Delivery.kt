/*
 * Renders delivery details from a DeliveryState: a top row holding an optional scarcity label and
 * a select label shown only when isSelect is true, then an optional description row. The
 * description row owns a saveable visibility flag. Tapping the row sets the flag, which composes
 * DeliveryBottomSheet with the description's sheet state, and the sheet's dismiss callback clears
 * it again. Because the flag is kept with rememberSaveable, an open sheet is restored after
 * activity recreation.
 */
package delivery

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.icons2.InfoCircleIcon
import app.theme.AppTheme
import app.tooling.clickable as appClickable
import app.ui.components.ToComposable
import app.ui.components.VectorIcon
import ui.state.DeliveryState

/**
 * Shows the optional scarcity label and select label in one row. Below it comes an optional
 * description row; tapping it opens the delivery bottom sheet.
 */
@Composable
fun Delivery(state: DeliveryState) {
    Column(
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // spacedBy(8.dp) adds the gap only between children that are present, so a row with just
        // one label gets no extra spacing.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // weight(1f, false) lets the scarcity label shrink to leave room for the select label without
            // stretching to fill the row.
            state.scarcity?.let { scarcity ->
                Text(
                    text = scarcity.label,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .weight(1f, false),
                    style = AppTheme.typography.bodyMedium,
                )
            }
            if (state.isSelect) {
                val textSelect = stringResource(resources.StringRes.select_label)
                // This label has no weight, so the Row measures it before the weighted scarcity
                // label. The select label therefore keeps its full single-line width, and the
                // scarcity label gets whatever width remains.
                Text(
                    text = textSelect,
                    modifier = Modifier
                        .align(Alignment.CenterVertically),
                    style = AppTheme.typography.bodyMedium,
                    fontSize = 16.sp,
                    maxLines = 1
                )
            }
        }

        // The flag is remembered inside this let. If descriptionState later becomes null, the flag
        // leaves composition, and an open sheet disappears with it.
        state.descriptionState?.let { description ->
            var isSheetVisible by rememberSaveable { mutableStateOf(false) }

            // Padding comes before the click modifier, so the top 4dp is outside the tap area.
            // Merged semantics expose the text and icon as one clickable node to accessibility
            // services.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp)
                    .appClickable { isSheetVisible = true }
                    .semantics(mergeDescendants = true) {},
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.Top
            ) {
                val textDelivery = description.text
                // With weight(1f, false), the icon is measured first. A long description then
                // wraps or ellipsizes within the remaining width instead of pushing the 16dp icon
                // out of the row.
                Text(
                    text = textDelivery,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .weight(1f, false),
                    overflow = TextOverflow.Ellipsis,
                    style = AppTheme.typography.bodySmall.copy(color = AppTheme.colors.textSecondary)
                )
                // The icon is purely visual. clearAndSetSemantics {} removes it from the
                // accessibility tree, so the merged node reads only the description text.
                VectorIcon(InfoCircleIcon.getInfoCircleIcon()).ToComposable(
                    modifier = Modifier
                        .size(16.dp)
                        .align(Alignment.CenterVertically)
                        .clearAndSetSemantics {},
                    color = AppTheme.colors.textSecondary
                )
            }

            // The sheet exists only while the flag is true. Dismissing resets the flag, and the
            // next recomposition removes the sheet.
            if (isSheetVisible) {
                DeliveryBottomSheet(state = description.bottomSheetState, onDismissRequest = dismiss@{
                    isSheetVisible = false
                })
            }
        }
    }
}
