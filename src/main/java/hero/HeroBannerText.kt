package hero

import androidx.compose.runtime.Stable
import font.FontFamily2

@Stable
data class HeroBannerText(
    val text: String?,
    val fontFamily: FontFamily2?,
    val color: String?
)
