package bannermodel

import app.compose.tooling.ColorState
import app.compose.tooling.TextState

/**
 * A small card banner: title is the picture's address and subtitle the brand logo's; textState and
 * contentState are the headline and the line under it.
 */
data class SmallCardItem(
    val textState: TextState,
    val contentState: TextState?,
    val colorState: ColorState?,
    val title: String,
    val aspectRatio: Float?,
    val subtitle: String?,
)
