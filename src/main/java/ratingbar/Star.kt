package ratingbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * One star of a rating bar, as high as the bar: the disabled star with the enabled one over it,
 * clipped to [fraction] of its width.
 */
@Composable
fun Star(
    fraction: Float,
    modifier: Modifier = Modifier,
) {
    Box(modifier.fillMaxHeight().aspectRatio(1f)) {
        Icon(Icons.Filled.Star, contentDescription = null, tint = StarDefaults.DisabledColor)
        Icon(
            Icons.Filled.Star,
            contentDescription = null,
            modifier = StarDefaults.starModifier(Modifier, widthFraction = fraction),
            tint = StarDefaults.EnabledColor,
        )
    }
}
