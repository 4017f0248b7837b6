/*
 * Holds the padding and the two colour sets that award and awareness labels share. The colour
 * functions are composable because they read the app theme.
 */
package product.label

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import outline.BorderSpec

/** Styles of the award and awareness labels. */
internal object ScreenContent {
    val horizontalPadding: Dp = 8.dp

    val verticalPadding: Dp = 2.dp

    @Composable
    fun awardColors(): BottomSheetUi = BottomSheetUi(
        color = AppTheme.colors.background,
        border = BorderSpec(1.dp, AppTheme.colors.border),
        textColor = AppTheme.colors.textPrimary,
        textStyle = AppTheme.typography.label,
    )

    /**
     * An awareness label gets a highlight background and a zero-width transparent border, so it
     * keeps the same BottomSheetUi shape as an award label but shows no outline.
     */
    @Composable
    fun awarenessColors(): BottomSheetUi = BottomSheetUi(
        color = AppTheme.colors.backgroundHighlight,
        border = BorderSpec(0.dp, Color.Transparent),
        textColor = AppTheme.colors.textPrimary,
        textStyle = AppTheme.typography.label,
    )
}
