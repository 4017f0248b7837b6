package designsystem

import androidx.compose.ui.graphics.Color
import app.theme.Palette

/** Fixed colours of the design system, the same in light and dark mode. */
object ColorTokens {
    val divider: Color = Palette.divider
    val accent: Color = Palette.brand
    val accentDark: Color = Palette.brandLight
}
