package palette

import androidx.compose.ui.graphics.Color
import app.theme.Palette

/** Foreground and background colours and their inverses (for content on the other mode's surface). */
object ColorPalette {
    val foreground: Color = Palette.textOnLight
    val foregroundInverse: Color = Palette.textOnDark
    val background: Color = Palette.background
    val backgroundInverse: Color = Palette.darkSurface
}
