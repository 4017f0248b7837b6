package player.controls

import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.theme.Palette as Colors

object TrackDefaults {
    val trackSize: DpSize = DpSize(12.dp, 12.dp)

    // Thumb and active track in the secondary colour, the inactive track in the surface colour.
    val colors: SliderColors
        @Composable get() = SliderDefaults.colors(
            thumbColor = Colors.secondary,
            activeTrackColor = Colors.secondary,
            inactiveTrackColor = Colors.surface,
        )
}
