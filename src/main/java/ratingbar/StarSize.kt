package ratingbar

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The heights a rating bar's stars are drawn at.
 */
enum class StarSize(private val height: Dp) {
    Small(12.dp),
    Medium(16.dp),
    Large(24.dp);

    fun size(): Dp = height
}
