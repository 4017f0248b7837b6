package norlerel

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Padding of the banner group and the space above and below its banners. */
internal object ProductHistoryMapper {
    val contentPadding: PaddingValues = PaddingValues(16.dp)

    val spacerHeight: Dp = 16.dp
}

/** The banner cards' outline and shape. */
internal object BasicFilter {
    val borderWidth: Dp = 1.dp

    val cornerRadius: Dp = 8.dp

    val elevation: Dp = 0.dp
}
