/*
 * Shows a tappable chip with a points icon and the points text, and opens SelectPointsBottomSheet
 * when tapped. A local expanded flag ties the two together: a click runs state.onClick and sets
 * the flag, the sheet is composed while the flag is true, and dismissing the sheet clears it
 * again.
 */
package pdp.select.points

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import resources.IconResources as DesignIcons
import ui.state.SelectPointsLabelState
import app.theme.AppTheme
import app.tooling.clickable

@Composable
internal fun SelectPointsLabel(state: SelectPointsLabelState) {
    // Held with remember, so the flag resets to closed whenever this label leaves composition.
    var isExpanded by remember { mutableStateOf(false) }

    // Modifier order matters here: the first padding sits outside the background as a margin, and
    // the second pads the icon and text inside it.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .clickable {
                // The caller's callback runs before the flag is set, so it fires on the same tap
                // that opens the sheet.
                state.onClick()
                isExpanded = true
            }
            .padding(start = 12.dp, end = 12.dp, bottom = 4.dp)
            .background(AppTheme.colors.backgroundSubtle, AppTheme.shapes.small)
            .padding(horizontal = 4.dp)
    ) {
        Image(
            painter = painterResource(DesignIcons.Points),
            contentDescription = null,
            modifier = Modifier
                .padding(end = 4.dp)
                .size(24.dp),
        )
        Text(
            text = state.points,
            style = AppTheme.typography.bodySmall.copy(fontSize = 12.sp),
        )
    }

    if (isExpanded) {
        SelectPointsBottomSheet(state.bottomSheet) {
            // Clearing the flag removes the sheet from composition, so a later tap can open it
            // again.
            isExpanded = false
        }
    }
}
