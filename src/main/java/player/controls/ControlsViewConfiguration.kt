package player.controls

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.DpSize

/**
 * Creates custom [ViewConfiguration] with delegation to current
 */
@Composable
fun ControlsViewConfiguration(content: @Composable () -> Unit) {
    // The current configuration is read before it is replaced, so every setting except the touch
    // target is inherited unchanged.
    CompositionLocalProvider(
        LocalViewConfiguration provides DelegatingViewConfiguration(
            viewConfiguration = LocalViewConfiguration.current,
        ),
        content = content,
    )
}

/**
 * ViewConfiguration that delegates all members to [viewConfiguration] and overrides [minimumTouchTargetSize].
 *
 * @param viewConfiguration The original [ViewConfiguration] instance to delegate to.
 */
private class DelegatingViewConfiguration(
    viewConfiguration: ViewConfiguration,
) : ViewConfiguration by viewConfiguration {
    /**
     * Compose pads interactive components up to this size. Matching buttonSize keeps buttons from
     * growing past their drawn size.
     */
    override val minimumTouchTargetSize: DpSize
        get() = DpSize(
            width = androidx.compose.ui.unit.Dp(VideoControlsDefaults.INSTANCE.getButtonSize()),
            height = androidx.compose.ui.unit.Dp(VideoControlsDefaults.INSTANCE.getButtonSize()),
        )
}
