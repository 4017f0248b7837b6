/*
 * Builds a diagonal white gradient brush that slides endlessly, for use as a shimmer fill. The
 * level picks the alpha values, and the speed sets both how far the band travels each cycle and
 * how wide it is.
 */
package shimmer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

@Composable
fun shimmerBrush(
    speed: ShimmerSpeed = ShimmerSpeed.Normal,
    level: Level = Level.LEVEL_ONE,
): Brush {
    // Each level is brighter at both edges than in the middle; LEVEL_TWO is uniformly 0.2 alpha
    // dimmer than LEVEL_ONE.
    val colors = when (level) {
        Level.LEVEL_ONE -> listOf(
            Color.White.copy(alpha = 0.6f),
            Color.White.copy(alpha = 0.4f),
            Color.White.copy(alpha = 0.6f),
        )
        Level.LEVEL_TWO -> listOf(
            Color.White.copy(alpha = 0.4f),
            Color.White.copy(alpha = 0.2f),
            Color.White.copy(alpha = 0.4f),
        )
    }
    // This starts false and is flipped once after the first composition. That gives the animation
    // a target change to run toward; with a fixed target it would never move.
    var active by remember { mutableStateOf(false) }
    val translate by animateFloatAsState(
        targetValue = if (active) speed.maxDuration else 0f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1_200,
                easing = LinearEasing,
            ),
            repeatMode = RepeatMode.Restart,
        ),
        label = "",
    )
    LaunchedEffect(Unit) {
        active = true
    }
    // The band spans the speed's value along the diagonal and trails translate. For example, a value
    // of 200 and translate 500 give start (300,300) and end (500,500).
    return Brush.linearGradient(
        colors = colors,
        start = Offset(translate - speed.value, translate - speed.value),
        end = Offset(translate, translate),
    )
}
