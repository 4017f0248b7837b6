package app.tooling

import androidx.compose.ui.Modifier

/**
 * Reports a view through [onView] once at least [visibleAreaThresholdPercentage] of the element is
 * shown (any visible part by default). A null [onView] leaves the modifier unchanged.
 */
fun Modifier.viewMeasurement(
    visibleAreaThresholdPercentage: Float = 0f,
    onView: (() -> Unit)?,
): Modifier = withDelayedAction(minFraction = visibleAreaThresholdPercentage, onVisible = onView)
