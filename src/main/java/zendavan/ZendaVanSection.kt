/*
 * Renders the brand-video section from a VideoState. A single video gets a one-line title, the
 * player and a trailing divider. A carousel state is handed on with the whole controller list and
 * the shared content padding.
 */
package zendavan

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.video.VideoPlayer
import ui.state.VideoState
import ui.state.VideoState.CarouselVideoState
import ui.state.VideoState.SingleVideoState

@Composable
fun ZendaVanSection(
    state: VideoState,
    videoControllers: List<VideoPlayer>,
    modifier: Modifier = Modifier
) {
    // A single video uses only the first controller, so the list must not be empty for
    // SingleVideoState; first() throws otherwise.
    when (state) {
        is SingleVideoState -> SingleVideo(state, videoControllers.first(), modifier)
        is CarouselVideoState -> ZendaVanCarousel(
            state,
            videoControllers,
            modifier,
            contentPadding = ZendaVanDefaults.contentPadding
        )
    }
}

@Composable
private fun SingleVideo(
    state: SingleVideoState,
    videoPlayer: VideoPlayer,
    modifier: Modifier = Modifier
) {
    // The column adds 20dp above the title and 16dp below the divider, and the divider's own 16dp
    // top padding separates it from the player.
    Column(modifier = modifier.padding(top = 20.dp, bottom = 16.dp)) {
        Text(
            text = state.title,
            modifier = Modifier.padding(horizontal = 12.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.title
        )
        ZendaVan(
            state = state.video,
            videoController = videoPlayer,
            modifier = Modifier.padding(ZendaVanDefaults.contentPadding)
        )
        Divider(modifier = Modifier.padding(top = 16.dp))
    }
}
