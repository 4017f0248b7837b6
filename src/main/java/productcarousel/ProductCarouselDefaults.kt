package productcarousel

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Defaults of a product carousel: 16 dp in from the screen's edges, 8 dp between the cards. */
object ProductCarouselDefaults {
    val contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp)
    val itemSpacing: Dp = 8.dp
}
