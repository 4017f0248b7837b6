/*
 * Draws one thin rounded progress segment whose white fill width follows an animated fraction from
 * 0 to 1. The state drives the animation: both active states fill the bar over time and then
 * report completion, while Finished and Idle jump straight to full or empty.
 */
package app.callavan

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun ProgressIndicator(
    state: AssetIndicatorState,
    onActiveAssetIndicatorPrepared: () -> Unit,
    onActiveAssetIndicatorFinished: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Filled fraction of the bar, kept across recompositions; reading its value below recomposes
    // the fill on every animation frame.
    val progress = remember { Animatable(0f) }

    // Keyed on state, so a new state cancels a running fill before its finished callback runs;
    // equal values, such as two ActiveVideo states with the same duration, do not restart it.
    LaunchedEffect(state) {
        when (state) {
            is AssetIndicatorState.ActiveImage -> {
                // Restart from empty so a segment shown again begins at zero, not where it
                // stopped.
                progress.snapTo(0f)
                // Images always fill over a fixed 4000 ms.
                progress.animateTo(
                    targetValue = 1f,
                    animationSpec = tween(durationMillis = 4000, easing = LinearEasing)
                )
                onActiveAssetIndicatorFinished()
            }
            is AssetIndicatorState.ActiveVideo -> {
                progress.snapTo(0f)
                // Only videos signal preparation, after the reset and before the fill starts.
                onActiveAssetIndicatorPrepared()
                // Fill time equals the video duration, so 2500 gives a 2.5 s linear fill.
                progress.animateTo(
                    targetValue = 1f,
                    animationSpec = tween(durationMillis = state.duration.toInt(), easing = LinearEasing)
                )
                onActiveAssetIndicatorFinished()
            }
            AssetIndicatorState.Finished -> {
                // A completed segment shows full at once, without animating.
                progress.snapTo(1f)
            }
            AssetIndicatorState.Idle -> {
                progress.snapTo(0f)
            }
        }
    }

    Row(
        modifier = modifier
            .height(4.dp)
            .clip(RoundedCornerShape(18.dp))
            .background(Color.White.copy(alpha = 0.3f))
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth(progress.value)
                .fillMaxHeight()
                .clip(RoundedCornerShape(18.dp))
                .background(Color.White)
        )
    }
}
