package mainbannermodel

import app.compose.tooling.TextState
import dsa.ui.DsaButtonData

/** The content of a main (full-width image) banner: text is the picture's address, image its DSA button. */
data class BannerContent(
    val title: TextState?,
    val subtitle: TextState?,
    val text: String,
    val image: DsaButtonData.BannerImage?,
)
