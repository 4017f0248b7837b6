/*
 * Supplies a remembered Balloon.Builder with shared defaults: a top arrow aligned to the anchor,
 * size 8, margins and corner radius of 8, a rectangular overlay, dismiss on click, a theme
 * background and a black arrow. The caller's block runs last, so anything it sets overrides these
 * defaults.
 */
package app.balloon

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.toArgb
import app.theme.Palette as Colors
import com.skydoves.balloon.compose.rememberBalloonBuilder
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowOrientationRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.overlay.BalloonOverlayRect
import app.theme.AppTheme

@Composable
fun rememberBalloon(builder: Balloon.Builder.() -> Unit = {}): Balloon.Builder {
    val background = AppTheme.colors.background
    val arrowColor = Colors.black
    return rememberBalloonBuilder {
        setArrowOrientationRules(ArrowOrientationRules.ALIGN_ANCHOR)
        setArrowOrientation(ArrowOrientation.TOP)
        setArrowSize(8)
        setBackgroundColor(background.toArgb())
        setMarginLeft(8)
        setMarginRight(8)
        setCornerRadius(8f)
        setIsVisibleOverlay(true)
        setArrowColor(arrowColor.toArgb())
        setOverlayShape(BalloonOverlayRect)
        setDismissWhenClicked(true)
        builder()
    }
}
