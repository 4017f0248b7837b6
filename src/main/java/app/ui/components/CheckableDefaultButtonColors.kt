/*
 * Chooses a button's content and background colours from its enabled and checked state, then
 * animates toward them. Both getters use the same order: disabled first, then checked with a
 * fallback to the normal colour, then normal.
 */
package app.ui.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

@Stable
internal data class CheckableDefaultButtonColors(
    private val backgroundColor: Color,
    private val contentColor: Color,
    private val disabledBackgroundColor: Color,
    private val disabledContentColor: Color,
    private val checkedContentColor: Color?,
    private val checkedBackgroundContentColor: Color?,
    private val checked: Boolean?,
) : AppButtonColors {

    /**
     * Each Long is read as the raw packed bits of a Color through toULong, so a negative Long
     * keeps its full bit pattern. The checked colours and flag pass through unchanged.
     */
    companion object {
        // For Java callers (AppButtonDefaults), which hold the colours packed.
        @JvmStatic
        @JvmName("of")
        fun of(
            backgroundColor: Long, contentColor: Long, disabledBackgroundColor: Long,
            disabledContentColor: Long, checkedContentColor: Color?,
            checkedBackgroundContentColor: Color?, checked: Boolean?,
        ) = CheckableDefaultButtonColors(
            Color(backgroundColor.toULong()), Color(contentColor.toULong()),
            Color(disabledBackgroundColor.toULong()), Color(disabledContentColor.toULong()),
            checkedContentColor, checkedBackgroundContentColor, checked,
        )
    }

    @Composable
    override fun contentColor(enabled: Boolean): State<Color> {
        val targetValue = when {
            !enabled -> disabledContentColor
            // A null checked counts as unchecked. A missing checked colour falls back to the
            // normal one: for example, enabled, checked true and checkedContentColor null give
            // contentColor.
            checked == true -> checkedContentColor ?: contentColor
            else -> contentColor
        }
        // The returned State moves from its current colour to each new target with a
        // FastOutSlowInEasing tween, so toggling fades instead of jumping.
        val colors: State<Color> = animateColorAsState(
            targetValue = targetValue,
            animationSpec = tween(
                easing = FastOutSlowInEasing,
            ),
        )
        return colors
    }

    @Composable
    override fun backgroundColor(enabled: Boolean): State<Color> {
        val targetValue = when {
            !enabled -> disabledBackgroundColor
            // Same fallback as contentColor: checked true with no checked background keeps
            // backgroundColor.
            checked == true -> checkedBackgroundContentColor ?: backgroundColor
            else -> backgroundColor
        }
        val colors: State<Color> = animateColorAsState(
            targetValue = targetValue,
            animationSpec = tween(
                easing = FastOutSlowInEasing,
            ),
        )
        return colors
    }
}
