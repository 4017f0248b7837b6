package player.controls

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.video.VideoPlayer
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun rememberTrackController(
    videoController: VideoPlayer,
    scope: CoroutineScope = rememberCoroutineScope(),
) =
    remember(videoController) {
        // A new player yields a new controller. Its coroutines use the composable's scope and end
        // when that leaves composition.
        TrackController(videoController, scope)
    }
