package brands

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/** Defaults of the brands carousel. */
internal object BasicFilter {
    /** The carousel's cards and title start and end 16 dp in from the screen's edges. */
    fun contentPadding(): PaddingValues = PaddingValues(horizontal = 16.dp)
}
