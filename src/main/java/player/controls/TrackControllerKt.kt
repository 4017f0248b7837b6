package player.controls

import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.video.VideoPlayer
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun rememberTrackController(
    videoController: VideoPlayer,
    scope: CoroutineScope = key(videoController) { rememberCoroutineScope() },
) =
    remember(videoController) {
        // A new player yields a new controller and a new scope; the old scope, and with it the old
        // controller's polling, ends then, as all do when the composable leaves composition.
        TrackController(videoController, scope)
    }
