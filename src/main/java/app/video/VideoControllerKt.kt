/*
 * Gives a composable a VideoPlayer for a URL. In inspection mode it returns a VideoPlayerState
 * before any view model lookup or player creation. Otherwise it builds a VideoController from the
 * hilt view model and the current host view, remembers it across recompositions, and binds it to
 * the composition's lifecycle through LifecycleEffect.
 */
package app.video

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalView
import androidx.hilt.navigation.compose.hiltViewModel
import app.tooling.LifecycleEffect
import java.util.UUID

@Composable
fun rememberVideoController(
    url: String,
    config: VideoControllerConfig = VideoControllerConfig.defaultConfig,
    id: UUID = rememberSaveable(url, config) {
        UUID.randomUUID()
    },
): VideoPlayer {
    if (LocalInspectionMode.current) {
        return VideoPlayerState()
    }
    val view = LocalView.current
    val viewModel = hiltViewModel<SnackbarMessages>()
    // remember is keyed on url, config and id, so a new controller is made when any changes.
    val playerState = remember(url, config, id) {
        VideoController(
            viewModel = viewModel,
            view = view,
            url = url,
            config = config,
            id = id,
        )
    }
    // The controller is also passed to LifecycleEffect, which receives it here.
    LifecycleEffect(playerState)
    return playerState
}
