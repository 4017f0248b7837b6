/*
 * Draws an app bar whose title slot holds a rounded, animated progress bar, with a back button on
 * the left and a close button on the right. ProgressTopBar checks the progress value and builds
 * the bar. The private ProgressIndicator turns each new progress value into a smooth animation and
 * can swap the bar's accessibility semantics for a single description.
 */
package topbar

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.theme.Palette as Colors
import app.tooling.themedColor
import app.tooling.thenIfNotNull
import buttons.BackButton
import buttons.CloseButton

@Composable
fun ProgressTopBar(
    progress: Float,
    onBackPressed: () -> Unit,
    onClosePressed: () -> Unit,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
) {
    // Runs on every recomposition, so a value such as 1.2 or -0.1 throws IllegalArgumentException
    // during composition rather than drawing a clamped bar.
    require(progress in 0.0..1.0) { "Progress must be between 0 - 1" }

    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        TopAppBar(
            title = { ProgressIndicator(progress, contentDescription) },
            navigationIcon = { BackButton(onBackPressed) },
            actions = { CloseButton(onClosePressed) },
            backgroundColor = AppTheme.colors.primary,
            elevation = 0.dp,
        )
    }
}

@Composable
private fun ProgressIndicator(
    progress: Float,
    contentDescription: String?,
) {
    // Eases from the last shown value to the new target with a default-length tween, so a jump
    // from 0.25 to 0.5 slides rather than snaps.
    val animatedProgress by animateFloatAsState(
        targetValue = progress,
        animationSpec = tween(easing = FastOutLinearInEasing),
        label = "progress",
    )

    LinearProgressIndicator(
        progress = animatedProgress,
        modifier = Modifier
            .height(6.dp)
            .clip(RoundedCornerShape(8.dp))
            .thenIfNotNull(contentDescription) { contentDescriptionNonNull ->
                clearAndSetSemantics {
                    this.contentDescription = contentDescriptionNonNull
                }
            },
        color = Colors.getProgressColor(),
        backgroundColor = themedColor(Color(0xFFE6E6E8), Color(0xFFB3B3BA)),
    )
}
