package herobanner

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.tooling.getAccentColor
import app.tooling.parseColorOrNull

/**
 * Shared logic for resolving sensible defaults for the circle hero banner.
 */
internal object MellaTroBannerDefaults {
  /**
   * Parses [textColor], falling back to a color derived from [backgroundColor].
   */
  @Composable
  fun getTextColor(textColor: String?, backgroundColor: String): Color {
    // A null textColor, or one parseColorOrNull rejects, falls back to the accent derived from
    // backgroundColor.
    val parsed = textColor?.let(::parseColorOrNull)
    return parsed ?: getAccentColor(backgroundColor)
  }
}
