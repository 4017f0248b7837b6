package productcarousel

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal object BasicFilter {
    /** The carousel's insets: 12 dp from the screen's edges, as the page's other sections. */
    object Defaults {
        fun contentPadding(): PaddingValues = PaddingValues(horizontal = 12.dp)

        /** The gap between two cards. */
        fun spacing(): Dp = 8.dp
    }
}
