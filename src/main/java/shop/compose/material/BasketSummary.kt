package shop.compose.material

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/**
 * Defaults of [SimpleOutlinedTextField]: the padding between its outline and its text.
 */
object BasketSummary {
    val contentPadding: PaddingValues = PaddingValues(horizontal = 12.dp, vertical = 8.dp)
}
