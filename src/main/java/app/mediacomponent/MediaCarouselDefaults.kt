/*
 * Holds fixed carousel sizes and reads the theme's action bar height as Dp, falling back to 64dp
 * when the theme defines none.
 */
package app.mediacomponent

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object MediaCarouselDefaults {

    private val defaultTopBarHeight = 64.dp

    val defaultHeight = 200.dp

    val placeholderIconSize = 64.dp

    @Composable
    private fun getDefaultTopBarHeightPixels() = with(LocalDensity.current) {
        defaultTopBarHeight.toPx()
    }

    /**
     * Gets android's top bar height.
     */
    @Composable
    fun getTopBarHeight(): Dp {
        val context = LocalContext.current
        val attrs = context.theme.obtainStyledAttributes(
            intArrayOf(
                android.R.attr.actionBarSize
            )
        )

        // getDimension returns pixels, so the fallback is converted to pixels too before the
        // result is turned back into Dp.
        val top = attrs.getDimension(0, getDefaultTopBarHeightPixels())
        val topBarHeight = with(LocalDensity.current) {
            top.toDp()
        }
        // Recycling hands the TypedArray back for reuse once the value has been read.
        attrs.recycle()
        return topBarHeight
    }
}
