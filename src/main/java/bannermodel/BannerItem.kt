package bannermodel

import app.compose.tooling.BannerImage
import app.compose.tooling.ButtonState
import app.compose.tooling.ColorState
import app.compose.tooling.ImageState
import app.compose.tooling.TextState
import dsa.ui.DsaButtonData

/**
 * The content of a simple, image-card or circular banner. hasBackground draws the banner contained
 * in its background colour; caption is the small print under the texts. A display ad's banner
 * (an image drawable, no button) may shake and carries no pin style.
 */
data class BannerItem(
    val title: TextState?,
    val subtitle: TextState?,
    val image: BannerImage,
    val backgroundColor: ColorState?,
    val caption: TextState?,
    val button: ButtonState? = null,
    val dsa: DsaButtonData.BannerImage?,
    val imageProperties: ImageState? = null,
    val hasBackground: Boolean = false,
    val isShake: Boolean = false,
    val pinStyle: Any? = null,
)
