/*
 * Holds the spacing, image sizing and corner shapes for a stack of flash deal images. Image height
 * and the tablet check both follow the current window width class.
 */
package campaign.details.compose

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp
import common.currentWindowSize
import windowsize.WidthClass

internal object FlashDealsDefaults {
    val contentPadding = 16.dp
    val sectionSpacing = 16.dp

    fun Modifier.applyImageSize() = composed {
        when (isTablet) {
            true -> height(192.dp)
            false -> aspectRatio(16 / 9f)
        }
    }

    /**
     * Rounds only the outer corners of a vertical stack: a lone image gets all four, the first
     * gets the top ones, the middle of three gets none, and every other index gets the bottom
     * ones; e.g. count 2, index 1 gives bottom corners.
     */
    fun imageShape(index: Int, count: Int) = when {
        count == 1 -> RoundedCornerShape(8.dp)
        index == 0 -> RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
        count == 3 && index == 1 -> RoundedCornerShape(0.dp)
        else -> RoundedCornerShape(bottomStart = 8.dp, bottomEnd = 8.dp)
    }

    val isTablet: Boolean
        /**
         * A missing window size or width class counts as not a tablet.
         */
        @Composable get() = currentWindowSize()?.widthClass.let { it != null && it != WidthClass.SingleColumn }
}
