/*
 * Renders a Material 3 slider driven by a TrackController. The slider shows the controller's
 * progress within its range. Each value change is written back through onValueChanged, and the
 * player seeks through onValueChangedByUser when the change finishes. The shared interaction
 * source is watched for drag and press, and an effect tells the controller to start or stop
 * dragging whenever either flag flips.
 */
package player.controls

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.video.VideoPlayer

@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun Track(
    videoController: VideoPlayer,
    modifier: Modifier = Modifier,
    colors: SliderColors = TrackDefaults.INSTANCE.getColors(currentComposer, 0),
    trackController: TrackController = rememberTrackController(videoController),
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    val isDragged by interactionSource.collectIsDraggedAsState()
    val isPressed by interactionSource.collectIsPressedAsState()

    // Keyed on both flags, so it reruns on every change. startDragging gets true only for a drag,
    // so a bare press pauses the player without starting the periodic seek job.
    LaunchedEffect(isDragged, isPressed) {
        if (isDragged || isPressed) trackController.startDragging(isDragged)
        else trackController.stopDragging()
    }

    val progress = trackController.progress
    val range = trackController.range

    // Remembered so the thumb lambda stays one instance across recompositions until the
    // interaction source, colors or enabled change.
    val thumb = remember<@Composable (SliderState) -> Unit>(interactionSource, colors, enabled) {
        {
            SliderDefaults.Thumb(
                interactionSource = interactionSource,
                modifier = Modifier.padding(4.dp),
                colors = colors,
                thumbSize = TrackDefaults.INSTANCE.trackSize.let { DpSize(Float.fromBits((it shr 32).toInt()).dp, Float.fromBits(it.toInt()).dp) },
            )
        }
    }

    Slider(
        value = progress,
        onValueChange = trackController::onValueChanged,
        modifier = modifier,
        onValueChangeFinished = trackController::onValueChangedByUser,
        steps = 0,
        colors = colors,
        enabled = enabled,
        interactionSource = interactionSource,
        thumb = thumb,
        valueRange = range,
    )
}
