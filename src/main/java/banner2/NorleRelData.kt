/*
 * Holds an optionally titled and coloured section that wraps a list of NorleRelItemData banners.
 */
package banner2

import app.compose.tooling.ColorState
import app.compose.tooling.TextState

data class NorleRelData(
    val title: TextState?,
    val subtitle: TextState?,
    val backgroundColor: ColorState?,
    val banners: List<NorleRelItemData>
)
