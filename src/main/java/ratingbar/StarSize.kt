package ratingbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The sizes a rating bar's stars come in.
 */
enum class StarSize(private val dp: Dp) {
    Small(12.dp),
    Medium(16.dp),
    Large(24.dp);

    @Composable
    fun size(): Dp = dp
}
