/*
 * Describes one banner: the title and image URL are required, while the subtitle, aspect ratio and
 * colour may be null.
 */
package banner2

import app.compose.tooling.ColorState
import app.compose.tooling.TextState

data class NorleRelItemData(
    val title: TextState,
    val subtitle: TextState?,
    val imageUrl: String,
    val imageAspectRatio: Float?,
    val backgroundColor: ColorState?,
)
