/*
 * Renders a controller's playback state, showing a loading indicator until a displayable video is
 * available. A remembered media3 PlayerView sits in an AspectRatioFrameLayout inside an
 * AndroidView, with VideoControls overlaid in a box matching the video's shape. Taps toggle
 * controls visibility on the controller. The view is attached to the controller on lifecycle start
 * and detached on stop.
 */
package app.video

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.Center
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import app.feed.LoadingIndicator
import app.tooling.LifecycleEffectWithHandlers
import player.controls.VideoControls

@OptIn(UnstableApi::class)
@Composable
fun VideoPlayer(
    controller: VideoPlayer,
    modifier: Modifier = Modifier,
    resizeMode: Int = AspectRatioFrameLayout.RESIZE_MODE_ZOOM,
    layout: PlayerLayout = PlayerLayout.ProductFullScreen,
) {
    // Error shares the loading indicator, so failures show no separate message here.
    when (val state = controller.state) {
        PlaybackState.Error,
        PlaybackState.Loading -> LoadingIndicator(modifier = modifier) // render loading animation

        is PlaybackState.DisplayVideo -> VideoPlayerContent(
            controller,
            state,
            modifier,
            resizeMode,
            layout
        ) // render player

        else -> Unit
    }
}

@OptIn(ExperimentalAnimationApi::class, UnstableApi::class)
@Suppress("SameParameterValue")
@Composable
private fun VideoPlayerContent(
    controller: VideoPlayer,
    state: PlaybackState.DisplayVideo,
    modifier: Modifier = Modifier,
    resizeMode: Int = AspectRatioFrameLayout.RESIZE_MODE_ZOOM,
    layout: PlayerLayout = PlayerLayout.ProductFullScreen,
) {
    val context = LocalContext.current
    val isInspectionMode = LocalInspectionMode.current // only for preview
    // Keyed on context, so one PlayerView survives recomposition and is the same instance used by
    // the frame layout and the lifecycle handlers.
    val playerView by remember(context) {
        mutableStateOf(
            PlayerView(context).apply {
                // Outside previews the built-in media3 controls are turned off, leaving
                // VideoControls below as the only control UI.
                if (!isInspectionMode) useController = false // for preview
            }
        )
    }

    // Tapping anywhere flips the controller's controls visibility, which the bottom
    // AnimatedVisibility reads to fade the controls in or out.
    Box(modifier.clickable(onClick = controller::toggleControlsVisibility), contentAlignment = Center) {
        BoxWithConstraints {
            // Hosts the remembered PlayerView inside a media3 frame that applies resizeMode, zoom
            // by default, to the video surface.
            AndroidView(
                modifier = Modifier.align(Center),
                factory = {
                    AspectRatioFrameLayout(it).apply {
                        this.resizeMode = resizeMode
                        addView(playerView)
                    }
                }
            )

            AnimatedVisibility(
                modifier = Modifier.align(Center),
                visible = state.isReady,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
            }

            val aspectRatio = state.aspectRatio
            // Modifier.aspectRatio requires a positive ratio, so controls are skipped while the
            // ratio is zero or negative.
            if (aspectRatio > 0.0f) {
                AnimatedVisibility(
                    visible = controller.controlsVisible,
                    modifier = Modifier.align(Alignment.BottomCenter),
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    // Sizes a box to the video's shape so the controls sit on the video's bottom
                    // edge; e.g. maxWidth 400dp, ratio 2.0 and maxHeight 600dp give 800 > 600, so
                    // height constraints are matched first.
                    Box(
                        Modifier
                            .aspectRatio(ratio = aspectRatio, matchHeightConstraintsFirst = maxWidth * aspectRatio > maxHeight)
                    ) {
                        VideoControls(
                            controller = controller,
                            style = layout,
                            modifier = Modifier.align(Alignment.BottomCenter)
                        )
                    }
                }
            }
        }
    }
    // Each attach on start is paired with a detach of the same view on stop.
    LifecycleEffectWithHandlers(
        onStart = { controller.attachView(playerView) },
        onStop = { controller.detachView(playerView) }
    )
}
