/*
 * Renders the explanatory bottom sheet for the points label, taking its title and description from
 * a SelectPointsLabelState.BottomSheetState and reporting dismissal through onDismiss.
 * SelectPointsLabel composes it only while its own expanded flag is set, and the onDismiss it
 * passes clears that flag, so the caller owns whether the sheet is visible.
 */
package pdp.select.points

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import bottomsheet.BolBottomSheet as AppBottomSheet
import app.compose.tooling.TextFormat
import resources.IconResources as Icons
import ui.state.SelectPointsLabelState
import app.ui.text.styledText
import app.compose.tooling.Text
import app.compose.tooling.TextState
import app.theme.AppTheme

@Composable
internal fun SelectPointsBottomSheet(
    state: SelectPointsLabelState.BottomSheetState,
    onDismiss: () -> Unit,
) {
    val isDarkTheme = AppTheme.isDark

    // skipPartiallyExpanded = true makes the sheet open straight to its full height instead of
    // stopping at a half-expanded state.
    AppBottomSheet(
        onDismissRequest = onDismiss,
        skipPartiallyExpanded = true,
        header = {
            Text(
                text = styledText(
                    state.title,
                    AppTheme.typography.headingSmall.copy(color = AppTheme.colors.textPrimary).fontSize,
                ),
                style = AppTheme.typography.headingSmall
            )
        }
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The illustration is shown only in the light theme; in the dark theme the column
            // holds just the description text.
            if (!isDarkTheme) {
                Image(
                    painter = painterResource(Icons.ReceiptLike),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 4.dp),
                    contentScale = ContentScale.FillWidth,
                )
            }
            // The description is rendered as HTML through TextState, so markup inside it is
            // interpreted rather than shown as literal text.
            Text(
                state = TextState(state.description, contentType = TextFormat.HTML),
                modifier = Modifier.padding(bottom = 8.dp),
                style = AppTheme.typography.bodyMedium,
            )
        }
    }
}
