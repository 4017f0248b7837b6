/*
 * Builds the smart-filter chips' style from the current AppTheme.
 */
package telderen

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.ui.components.ChipStyle

/** The smart-filter row's chip look: outlined, on the screen's background. */
object SmartFilterDefaults {
    /**
     * Must run in composition, as AppTheme is read from it; a theme change gives the chips new
     * colours.
     */
    @Composable
    fun chipStyle(): ChipStyle = ChipStyle(
        backgroundColor = AppTheme.colors.background,
        contentColor = AppTheme.colors.textPrimary,
        border = BorderStroke(1.dp, AppTheme.colors.border),
        textStyle = AppTheme.typography.bodyMedium,
    )
}
