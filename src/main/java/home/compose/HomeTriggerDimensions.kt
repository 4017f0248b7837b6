package home.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.Dp

/** Sizes of a trigger tile, as HomeTriggerDefaults gives them: wider, rounder tiles on tablets. */
internal object HomeTriggerDimensions {
    val imageSize: Dp
        @Composable get() = Dp(HomeTriggerDefaults.INSTANCE.getTriggerWidth(currentComposer, 0))
    val cornerRadius: Dp
        @Composable get() = Dp(HomeTriggerDefaults.INSTANCE.getTriggerBorderRadius(currentComposer, 0))
}
