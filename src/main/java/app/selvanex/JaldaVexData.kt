/*
 * Banner content with a required image URL and optional texts, background colour and brand logo;
 * aspect ratios are nullable, and two nested enums pick logo axis and containment.
 */
package app.selvanex

import app.compose.tooling.ColorState
import app.compose.tooling.TextState

data class JaldaVexData(
    val title: TextState?,
    val subtitle: TextState?,
    val imageUrl: String,
    val imageAspectRatio: Float?,
    val brandLogoUrl: String?,
    val brandLogoAspectRatio: Float?,
    val backgroundColor: ColorState?,
    val brandLogoAxis: BrandLogoAxis?,
    val bannerVariant: BannerVariant?,
) {
    enum class BrandLogoAxis {
        HORIZONTAL, VERTICAL,
    }

    enum class BannerVariant {
        CONTAINED, UNCONTAINED,
    }
}
