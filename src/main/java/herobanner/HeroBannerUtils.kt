/*
 * Helpers for hero banners: one decides content padding from whether any title or subtitle text
 * exists, the other maps a color string to a text color.
 */
package herobanner

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.Palette as Colors

object HeroBannerUtils {

    fun contentPadding(title: String?, subtitle: String?): Dp {
        // Padding is zero only when both title and subtitle are null, empty or whitespace-only;
        // otherwise it is 16dp.
        val contentPadding = if (title.isNullOrBlank() && subtitle.isNullOrBlank()) {
            0.dp
        } else {
            16.dp
        }
        return contentPadding
    }

    fun String.toTextColor(): Color {
        // The match is exact and case-sensitive, so any other string, including another spelling
        // of the same color, gets the light-background text color.
        return if (this == "#0000a4") { Colors.textOnDark } else { Colors.textOnLight }
    }
}
