package ratingbar

import androidx.compose.foundation.layout.Box
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.tooling.scaledDp
import kotlin.math.ceil

/**
 * One star of a rating bar: an empty star with its left [fraction] (0 to 1) filled.
 */
@Composable
fun Star(
    fraction: Float,
    modifier: Modifier = Modifier,
) {
    Box(modifier) {
        Icon(Icons.Filled.Star, contentDescription = null, tint = StarDefaults.DisabledColor)
        if (fraction > 0f) {
            Icon(
                Icons.Filled.Star,
                contentDescription = null,
                modifier = StarDefaults.starModifier(Modifier, widthFraction = fraction),
                tint = StarDefaults.EnabledColor,
            )
        }
    }
}

/** The heights a rating bar's stars come in, growing with the user's font scale. */
enum class StarSize(private val dp: Int) {
    Small(12),
    Medium(16);

    @Composable
    fun size(): Dp = scaledDp(dp)
}

/** A dragged rating taken up to the next whole [step] (1 gives whole stars, 0.5 half stars). */
internal object RatingRounding {
    fun roundToStep(value: Float, step: Float): Float = ceil(value / step) * step
}
