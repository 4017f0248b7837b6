/*
 * Handles per-frame timing, looping background music with an on-screen toggle, and pixel-to-dp
 * conversion. PlayBackgroundMusic builds one MediaPlayer per isMusicPlaying flow and prepares it
 * asynchronously. Once it is prepared, PlayTune starts or pauses it from the collected flag. The
 * player is released when the flow changes or the composable leaves composition.
 */
package game.ui.compose

import android.media.MediaPlayer
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameMillis
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.game.Screen
import app.icons2.SoundOffSolidIcon
import app.icons2.SoundSolidIcon
import app.ui.components.FloatingButtonStyle
import app.ui.components.ImageVectorIcon
import app.ui.components.ToggleIconButton
import kotlinx.coroutines.flow.StateFlow

@Composable
fun ObserveTicks(onTick: (durationMillis: Long) -> Unit) {
    // Keyed on onTick, so passing a new lambda instance cancels the loop and restarts timing from
    // a fresh first frame.
    LaunchedEffect(onTick) {
        // The first frame only sets the baseline: with a baseline of 1000, a next frame at 1016
        // calls onTick(16).
        val firstFrame = withFrameMillis { it }
        while (true) {
            withFrameMillis { frameMillis ->
                onTick(frameMillis - firstFrame)
            }
        }
    }
}

@Composable
fun PlayBackgroundMusic(
    state: Screen,
    isMusicPlaying: StateFlow<Boolean>,
    onToggleMusicClick: (isOn: Boolean) -> Unit
) {
    val context = LocalContext.current
    val shouldPlaySound by isMusicPlaying.collectAsState()
    // Keyed on the flow like the DisposableEffect below, so a new flow yields a new player while
    // the old one is stopped and released.
    val isPrepared = remember(isMusicPlaying) { mutableStateOf(false) }
    val player = remember(isMusicPlaying) {
        MediaPlayer().apply {
            setDataSource(context, SoundAssets.getTuneUri())
            isLooping = true
            setOnPreparedListener { isPrepared.value = true }
            prepareAsync()
        }
    }

    DisposableEffect(isMusicPlaying) {
        onDispose {
            player.stop()
            player.release()
        }
    }

    // Playback is held back until the prepared listener fires, since a MediaPlayer cannot start
    // before it is prepared.
    if (isPrepared.value) {
        PlayTune(shouldPlaySound, player)
    }

    // Only the toggle depends on canPlay; playback still follows the flag on every screen.
    if (SoundAssets.canPlay(state)) {
        Box(modifier = Modifier.fillMaxSize().systemBarsPadding()) {
            val style = FloatingButtonStyle.defaultCheckableStyle(onCheckedChange = onToggleMusicClick)
            val icon = ImageVectorIcon(SoundSolidIcon.getSoundSolid(), emptyIcon = SoundOffSolidIcon.getSoundOffSolid())
            ToggleIconButton(
                icon,
                style,
                Modifier.padding(32.dp).size(50.dp).align(Alignment.BottomEnd),
                shouldPlaySound,
                true,
            )
        }
    }
}

@Composable
private fun PlayTune(shouldPlaySound: Boolean, player: MediaPlayer) {
    // Runs on each recomposition; the isPlaying check means a player that is already paused is
    // left alone.
    if (shouldPlaySound) {
        player.start()
    } else if (player.isPlaying) {
        player.pause()
    }
}

// Converts a pixel offset into a dp offset using the given density.
fun Offset.toDpOffset(density: Density): DpOffset = with(density) {
    DpOffset(x.toDp(), y.toDp())
}

// Converts a pixel size into a dp size using the given density.
fun IntSize.toDpSize(density: Density): DpSize = with(density) {
    DpSize(width.toDp(), height.toDp())
}
