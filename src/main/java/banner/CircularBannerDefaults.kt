/*
 * Supplies sizing defaults for a circular banner: a width that grows on expanded windows, and an
 * aspect-ratio helper.
 */
package banner

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ui.currentWindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass

internal object CircularBannerDefaults {
    val bannerWidth: Dp
        /**
         * A null size class falls to the else branch, giving 120dp.
         */
        @Composable get() = when (currentWindowSizeClass()?.widthSizeClass) {
            WindowWidthSizeClass.Expanded -> 144.dp
            else -> 120.dp
        }

    /**
     * A null fraction yields a square.
     */
    fun Modifier.fillWidthFraction(fraction: Float?): Modifier = this.aspectRatio(fraction ?: 1f)

}
