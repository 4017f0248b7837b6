/*
 * Draws a one-line, tappable explainer row with a chevron icon and ellipsized text, and opens a
 * reviews explainer bottom sheet on tap. A remembered visible flag drives the sheet: a click first
 * calls the state's own onClick and then sets the flag, and the sheet's dismiss request clears it.
 */
package reviewsection

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.icons2.ChevronDownIcon
import app.theme.AppTheme

@Composable
internal fun Explainer(
    state: ReviewSectionState.ExplainerState,
    modifier: Modifier = Modifier,
) {
    // Remembered so the open state survives recomposition; plain remember does not keep it across
    // configuration changes.
    var visible by remember {
        mutableStateOf(false)
    }
    Row(
        modifier = modifier.clickable {
            state.onClick()
            visible = true
        },
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is decorative, so its null contentDescription leaves the text to carry the
        // meaning for accessibility.
        Icon(
            imageVector = ChevronDownIcon.getIcon(),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = AppTheme.colors.iconPrimary,
        )

        Text(
            text = state.text,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = ExplainerDefaults.INSTANCE.getExplainerTextStyle(currentComposer, 0)
        )

        // The sheet is composed only while visible is true, so a dismissal removes it from
        // composition entirely.
        if (visible) {
            ReviewsExplainerBottomSheet(
                state = state.bottomSheetState,
                onDismissRequest = { visible = false }
            )
        }
    }
}
