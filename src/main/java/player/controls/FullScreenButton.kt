/*
 * Draws a round full-screen control that opens the current video in VideoPlayerActivity. The
 * public composable captures the Context during composition. It derives the icon size from the
 * style diameter and passes colors and sizes to the private layout, which paints a filled circle
 * with the icon centered. On tap, the player's session id, its url and the requested layout go
 * into the activity's intent, so the new screen can use the same session.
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
import androidx.compose.material.icons.filled.Fullscreen
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import com.evsazo.shop.compose.ui.VideoPlayerActivity
import java.util.UUID
import resources.StringRes
import app.video.PlayerLayout
import app.video.VideoPlayer

/**
 * Full screen button for [VideoPlayer]
 */
@Composable
fun FullScreenButton(
    controller: VideoPlayer,
    videoStyle: PlayerLayout,
    style: FullScreenButtonStyle,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // Within this layout, textSpacing is 0.4 of the diameter and the icon is 1.7142857 times that,
    // so a 40.dp style gives a 16.dp spacing and an icon of about 27.4.dp.
    FullScreenButtonLayout(
        modifier = modifier.clickable {
            // sessionId and url are read only when the tap happens, so the values sent are the
            // player's values at that moment, not at composition.
            context.openFullScreen(controller.sessionId, videoStyle, controller.url)
        },
        backgroundColor = style.backgroundColor,
        textSpacing = style.size * 0.4f,
        buttonSize = style.size,
        tintColor = style.tintColor,
    )
}

@Composable
private fun FullScreenButtonLayout(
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
        // As in the exit button, the glyph is sized from textSpacing, so the icon and the circle
        // can scale independently.
        Icon(
            imageVector = Icons.Filled.Fullscreen,
            contentDescription = stringResource(StringRes.full_screen),
            modifier = Modifier.size(size = textSpacing * 1.7142857f),
            tint = tintColor,
        )
    }
}

/**
 * Opens the video in [VideoPlayerActivity].
 */
private fun Context.openFullScreen(uuid: UUID, videoStyle: PlayerLayout, url: String) {
    // The two boolean arguments are passed through to createIntent unchanged, along with the
    // layout, url and session id.
    startActivity(VideoPlayerActivity.createIntent(this, false, false, videoStyle, url, uuid))
}
