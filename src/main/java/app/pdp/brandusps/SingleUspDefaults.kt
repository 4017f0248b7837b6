/*
 * Holds shared styling for one USP: a modifier that adds the tracking fade and click handling from
 * the state, a plain-function form of that modifier, and two text styles taken from the theme.
 */
package app.pdp.brandusps

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.theme.AppTheme
import app.tooling.clickable
import app.ui.animation.fadeIfTracked
import ui.state.UspState

internal object SingleUspDefaults {

    /**
     * The fade is applied before the click modifier, so it wraps the clickable area.
     */
    internal fun Modifier.applyStateStyle(state: UspState.Usp): Modifier {
        return fadeIfTracked(state.m2Id)
            .clickable(onClick = state.onClick)
    }

    /** [modifier] with the usp's style: see the extension of the same name. */
    @JvmName("applyStateStyleTo")
    internal fun applyStateStyle(modifier: Modifier, state: UspState.Usp): Modifier = modifier.applyStateStyle(state)

    /**
     * The getter is composable because it reads the theme at each access. A new style in the
     * primary colour is built on every read.
     */
    @get:Composable
    internal val titleStyle: TextStyle
        get() = AppTheme.typography.titleLarge.copy(color = AppTheme.colors.primary)

    @get:Composable
    internal val descriptionStyle: TextStyle
        get() = AppTheme.typography.bodySmall.copy(color = AppTheme.colors.primary)
}
