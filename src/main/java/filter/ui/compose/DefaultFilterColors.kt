/*
 * Holds fixed border and text colors for the two selection states and hands out the matching one
 * as Compose State.
 */
package filter.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

private data class DefaultFilterColors constructor(
    private val borderColor: Color,
    private val selectedBorderColor: Color,
    private val textColor: Color,
    private val selectedTextColor: Color,
) : FilterColors {
    /**
     * rememberUpdatedState keeps one State across recompositions and updates its value when
     * selected flips, so any reader of .value recomposes.
     */
    @Composable
    override fun contentColor(selected: Boolean): State<Color> = rememberUpdatedState(
        if (selected) selectedTextColor else textColor
    )

    @Composable
    override fun borderColor(selected: Boolean): State<Color> = rememberUpdatedState(
        if (selected) selectedBorderColor else borderColor
    )
}
