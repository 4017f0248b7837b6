/*
 * Renders a bordered, full-width select field from an InputSelectState, with an optional caption
 * below it. InputSelect is the plain entry point. It delegates to InputSelectItem with selected
 * set to false and no title, so its border always uses the outline color and no chevron icon is
 * passed on.
 */
package inputselect

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import app.icons2.ChevronDownSmallIcons
import app.theme.AppTheme

@Composable
fun InputSelect(
    inputSelectState: InputSelectState,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null
) {
    InputSelectItem(
        inputSelectState,
        false,
        modifier,
        onClick = onClick,
    )
}

@Composable
fun InputSelectItem(
    inputSelectItemData: InputSelectState,
    selected: Boolean,
    modifier: Modifier = Modifier,
    title: String? = null,
    subtitle: String? = null,
    onClick: (() -> Unit)? = null
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        val hasTitle = !title.isNullOrEmpty()
        // A title that is neither null nor empty switches the border from the outline color to the
        // primary color.
        val backgroundBorderColor =
            if (hasTitle) AppTheme.colors.primary else AppTheme.colors.outline
        Box(
            modifier = Modifier
                .border(
                    BorderStroke(1.dp, backgroundBorderColor),
                    AppTheme.shapes.small
                )
                .fillMaxWidth()
                .then(if (onClick != null) Modifier.clickable { onClick() } else Modifier)
        ) {
            InputSelectItem(
                inputSelectItemData,
                InputSelectItemStyle.DefaultStyle,
                icon = if (selected) rememberVectorPainter(ChevronDownSmallIcons.getIcon()) else null)
        }
        // The title takes precedence: a subtitle shows only when the title is null or empty, and
        // nothing shows when both are.
        if (title.isNullOrEmpty().not()) {
            Text(text = title, style = AppTheme.typography.body, color = AppTheme.colors.textPrimary)
        } else {
            if (subtitle.isNullOrEmpty().not()) {
                Text(
                    text = subtitle,
                    style = AppTheme.typography.body,
                    color = AppTheme.colors.secondary
                )
            }
        }
    }
}
