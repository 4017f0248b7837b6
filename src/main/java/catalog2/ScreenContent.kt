package catalog2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The wide catalog's insets and gaps. */
internal object ScreenContent {
    /** The row of image and products is inset like the header above it. */
    @Composable
    fun horizontalPadding(): PaddingValues = PaddingValues(horizontal = 16.dp)

    /** The gap between two product tiles. */
    @Composable
    fun spacing(): Dp = 16.dp

    /** The gap between the image and the products. */
    @Composable
    fun spacerHeight(): Dp = 32.dp
}
