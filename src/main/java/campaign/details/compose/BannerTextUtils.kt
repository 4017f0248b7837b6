/*
 * Derives banner text padding and text color from the banner's title, subtitle and background
 * color strings.
 */
package campaign.details.compose

import androidx.compose.ui.unit.dp
import app.theme.Palette as Colors

internal object BannerTextUtils {
    fun paddingFor(title: String?, subtitle: String?) = when {
        !title.isNullOrBlank() || !subtitle.isNullOrBlank() -> 16.dp
        else -> 0.dp
    }

    /**
     * Only an exact, case-sensitive match selects darkBlue.
     */
    fun String.toTextColor() = when (this) {
        "#0000a4" -> Colors.darkBlue
        else -> Colors.defaultText
    }
}
