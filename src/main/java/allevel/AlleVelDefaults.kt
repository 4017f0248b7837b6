package allevel

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import outline.BorderSpec

object AlleVelDefaults {

    @Composable
    fun color(): Color = AppTheme.colors.backgroundHighlight

    @Composable
    fun cornerRadius(): Dp = 4.dp

    /** No visible border unless the caller gives one. */
    @Composable
    fun border(): BorderSpec = BorderSpec(0.dp, Color.Transparent)

    /** How far the slanted edge leans in over the height: a quarter of it. */
    fun slopeWidth(height: Float): Float = height / 4f
}
