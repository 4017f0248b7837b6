/*
 * Holds nullable text with an optional font family and a colour kept as a string.
 */
package hero

import androidx.compose.runtime.Stable
import androidx.compose.ui.text.font.FontFamily

@Stable
data class HeroBannerText(
    val text: String?,
    val fontFamily: FontFamily?,
    val color: String?
)
