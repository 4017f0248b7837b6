/*
 * Picks a filter button's colours and border from the theme by selection state. Both states keep a
 * 1dp border, so toggling a button changes its colour but not its size.
 */
package filterbuttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

/** Colours of a filter button: filled in the primary colour when selected, outlined otherwise. */
internal object FilterButtonDefaults {
    /**
     * Reads AppTheme, so it can only be called during composition.
     */
    @Composable
    fun colors(isSelected: Boolean): FilterButtonColors =
        if (isSelected) {
            // The border matches the fill, so the outline disappears, and the surface colour makes
            // the text contrast with the primary fill.
            FilterButtonColors(
                backgroundColor = AppTheme.colors.primary,
                textColor = AppTheme.colors.surface,
                borderColor = AppTheme.colors.primary,
                borderWidth = 1.dp,
            )
        } else {
            // The fill is the surface colour, with a border-coloured outline and regular text
            // colour.
            FilterButtonColors(
                backgroundColor = AppTheme.colors.surface,
                textColor = AppTheme.colors.text,
                borderColor = AppTheme.colors.border,
                borderWidth = 1.dp,
            )
        }
}
