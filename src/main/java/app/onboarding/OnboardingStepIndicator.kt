/*
 * Draws a fixed-size circular progress ring. A white full-circle border acts as the track. Over
 * it, a round-capped arc in the theme's progress color starts at the top and sweeps clockwise
 * toward the fraction currentStep / totalSteps, animating whenever either value changes.
 */
package app.onboarding

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

private val indicatorSize = 36.dp

@Composable
fun OnboardingStepIndicator(
    currentStep: Int,
    totalSteps: Int,
    animationSpec: AnimationSpec<Float>,
    modifier: Modifier = Modifier,
    progressStrokeWidth: Dp = 6.dp,
) {
    Box(
        modifier = modifier.size(indicatorSize, indicatorSize),
        contentAlignment = Alignment.Center,
    ) {
        // Full circle drawn behind the progress arc
        Box(modifier = Modifier.border(progressStrokeWidth, Color.White, CircleShape).fillMaxSize())
        // The theme color and pixel stroke width are read here because the Canvas draw lambda is
        // not composable and cannot read composition locals.
        val progressColor = AppTheme.colors.progressIndicator
        val strokeWidthPx = with(LocalDensity.current) { progressStrokeWidth.toPx() }
        // For example, step 2 of 4 targets 0.5, giving a 180 degree sweep. A new step animates
        // from the current value using the caller's spec.
        val progress by animateFloatAsState(
            targetValue = currentStep.toFloat() / totalSteps,
            animationSpec = animationSpec,
        )
        Canvas(modifier = Modifier.fillMaxSize()) {
            // Insetting the bounds by half the stroke centers the stroke inside the box. With a
            // 6dp stroke the arc path sits 3dp in, so its outer edge lines up with the border
            // track.
            drawArc(
                color = progressColor,
                startAngle = 270f,
                sweepAngle = 360f * progress,
                useCenter = false,
                topLeft = Offset(strokeWidthPx / 2, strokeWidthPx / 2),
                size = Size(size.width - strokeWidthPx, size.height - strokeWidthPx),
                style = Stroke(width = strokeWidthPx, cap = StrokeCap.Round),
            )
        }
    }
}
