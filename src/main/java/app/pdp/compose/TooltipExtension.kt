/*
 * Returns a remembered balloon tooltip builder with shared defaults: a top arrow aligned to its
 * anchor, rounded 8px corners, side margins, a dimming rectangular overlay and dismissal on click,
 * all coloured from the app palette.
 */
package app.pdp.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.toArgb
import app.theme.Palette as Colors
import app.theme.AppTheme
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.compose.rememberBalloonBuilder
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowOrientationRules
import com.skydoves.balloon.overlay.BalloonOverlayRect

@Composable
internal fun rememberTooltip(
    block: Balloon.Builder.() -> Unit
): Balloon.Builder {
    // Colors are read here because the builder lambda is not composable.
    val tooltipBackground = Colors.tooltipBackground
    val tooltipText = Colors.tooltipText
    // The defaults are set first and the caller's block runs last, so any setting the block
    // repeats overrides the default here.
    return rememberBalloonBuilder {
        setArrowOrientationRules(ArrowOrientationRules.ALIGN_ANCHOR)
        setArrowOrientation(ArrowOrientation.TOP)
        setArrowSize(8)
        setBackgroundColor(tooltipBackground.toArgb())
        setMarginLeft(8)
        setMarginRight(8)
        setCornerRadius(8f)
        setIsVisibleOverlay(true)
        // The arrow takes the bubble's background colour, so arrow and bubble read as one shape.
        setArrowColor(tooltipBackground.toArgb())
        setOverlayShape(BalloonOverlayRect)
        setDismissWhenClicked(true)
        block()
    }
}
