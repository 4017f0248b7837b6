package app.video

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import coil.compose.AsyncImage
import player.controls.PlayIcon

/**
 * What a video shows over its player while [isPlaying] is false: the thumbnail at [imageUrl], the
 * play control in [style] in the middle and [title] (the duration) at the bottom end. While the
 * video plays only [modifier] (its tap) stays.
 */
@Composable
fun TopSummary(
    imageUrl: String?,
    contentDescription: String?,
    videoController: VideoPlayer,
    isPlaying: Boolean,
    modifier: Modifier = Modifier,
    title: String,
    style: PlayerControlStyle,
) {
    Box(modifier = modifier.fillMaxSize()) {
        if (!isPlaying) {
            AsyncImage(
                model = imageUrl,
                contentDescription = contentDescription,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxSize(),
            )
            PlayIcon(style = style.iconStyle, modifier = Modifier.align(Alignment.Center))
            Text(
                text = title,
                modifier = Modifier.align(Alignment.BottomEnd).padding(8.dp),
                style = AppTheme.typography.caption.copy(color = Color.White),
            )
        }
    }
}
