package shimmer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

/** A round placeholder where an icon will be, drawn with the shimmer brush; the caller gives its size. */
@Composable
fun ShimmerIcon(modifier: Modifier = Modifier) {
    Box(modifier = modifier.clip(CircleShape).background(shimmerBrush()))
}
