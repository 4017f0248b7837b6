/*
 * Draws a round exit-full-screen control and turns a tap into a back press on the hosting
 * activity. The public composable takes its colors and diameter from a FullScreenButtonStyle,
 * derives the icon size from that diameter, and hands both to the private layout, which paints the
 * circle with the icon centered.
 */
package player.controls

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FullscreenExit
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import resources.StringRes
import app.tooling.findActivity

/**
 * Exit full screen video player composable.
 */
@Composable
fun ExitFullScreenButton(
    style: FullScreenButtonStyle,
    modifier: Modifier = Modifier,
) {
    // This has to be read during composition, because the click lambda is not composable and
    // cannot read LocalContext itself.
    val context = LocalContext.current
    // The icon size is derived from the diameter: with a 48.dp style, textSpacing is 19.2.dp and
    // the icon is about 32.9.dp.
    ExitButtonLayout(
        modifier = modifier.clickable {
            context.onExitClick()
        },
        backgroundColor = style.backgroundColor,
        textSpacing = style.size * 0.4f,
        buttonSize = style.size,
        tintColor = style.tintColor,
    )
}

@Composable
private fun ExitButtonLayout(
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color(VideoControlsDefaults.INSTANCE.getOverlayColor().toULong()),
    textSpacing: Dp = Dp(VideoControlsDefaults.INSTANCE.getTextSpacing()),
    buttonSize: Dp = Dp(VideoControlsDefaults.INSTANCE.getButtonSize()),
    tintColor: Color = Color(VideoControlsDefaults.INSTANCE.getContentColor().toULong()),
) {
    Box(
        modifier = modifier
            .background(
                color = backgroundColor,
                shape = CircleShape,
            )
            .size(size = buttonSize),
        contentAlignment = Alignment.Center,
    ) {
        // The glyph is sized from textSpacing rather than buttonSize, so the circle and the icon
        // can be sized separately.
        Icon(
            imageVector = Icons.Filled.FullscreenExit,
            contentDescription = stringResource(StringRes.exit_full_screen),
            modifier = Modifier.size(size = textSpacing * 1.7142857f),
            tint = tintColor,
        )
    }
}

/**
 * Performs a back press on the activity hosting this context, if there is one.
 */
private fun Context.onExitClick() {
    // If no activity is found, the safe-call chain stops and the tap does nothing.
    this.findActivity()?.onBackPressedDispatcher?.onBackPressed()
}
