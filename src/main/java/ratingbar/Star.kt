package ratingbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import resources.IconResources

/**
 * One star of a rating bar: drawn empty, with its filled colour over the first [fraction] of its
 * width (0 empty, 1 full).
 */
@Composable
internal fun Star(
    fraction: Float,
    modifier: Modifier = Modifier,
) {
    val painter = painterResource(IconResources.ic_star)
    Box(modifier) {
        Icon(painter, contentDescription = null, modifier = Modifier.fillMaxSize(), tint = StarDefaults.DisabledColor)
        Icon(
            painter,
            contentDescription = null,
            modifier = StarDefaults.starModifier(Modifier.fillMaxSize(), widthFraction = fraction),
            tint = StarDefaults.EnabledColor,
        )
    }
}

/** Rounds a dragged rating up to the next whole step (a star, or the given fraction of one). */
internal object RatingRounding {
    fun roundToStep(value: Float, step: Float): Float = kotlin.math.ceil(value / step) * step
}
