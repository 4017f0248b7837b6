package drasavia

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/** The brand carousel's insets: its title and filter row line up with its product row. */
internal object BasicFilter {
    val contentPadding = PaddingValues(horizontal = 16.dp)
}
