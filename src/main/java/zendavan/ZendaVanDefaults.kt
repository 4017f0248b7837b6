package zendavan

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

object ZendaVanDefaults {
    /** Videos start and end 12 dp in from the screen's edges, as their titles do. */
    val contentPadding: PaddingValues = PaddingValues(horizontal = 12.dp)
}
