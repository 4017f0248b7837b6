/*
 * Picks the icon tint, border stroke and background for an icon from its enabled and filled state.
 * All three getters use one order: disabled wins over filled, so a disabled icon gets the disabled
 * values whatever filled is. Values change at once through rememberUpdatedState, with no
 * animation. A secondary constructor takes packed Long colours, reading each as raw Color bits
 * through toULong.
 */
package app.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

/**
 * The border strokes default to null, so borderColor yields a State holding null for any case
 * whose stroke was not given.
 */
@Stable
internal data class DefaultWishListIconColors(
    private val filledBackgroundColor: Color,
    private val emptyBackgroundColor: Color,
    private val disabledBackgroundColor: Color,
    private val emptyIconTint: Color,
    private val filledIconTint: Color,
    private val disabledIconTint: Color,
    private val emptyBorderStroke: BorderStroke? = null,
    private val filledBorderStroke: BorderStroke? = null,
    private val disabledBorderStroke: BorderStroke? = null,
) : IconColors {

    // The packed colours Java callers hold (IconColorsDefaults); the last argument is the null
    // they pass after them.
    constructor(
        filledBackgroundColor: Long, emptyBackgroundColor: Long, disabledBackgroundColor: Long,
        emptyIconTint: Long, filledIconTint: Long, disabledIconTint: Long,
        emptyBorderStroke: BorderStroke?, filledBorderStroke: BorderStroke?,
        disabledBorderStroke: BorderStroke?, marker: Nothing?,
    ) : this(
        Color(filledBackgroundColor.toULong()), Color(emptyBackgroundColor.toULong()),
        Color(disabledBackgroundColor.toULong()), Color(emptyIconTint.toULong()),
        Color(filledIconTint.toULong()), Color(disabledIconTint.toULong()),
        emptyBorderStroke, filledBorderStroke, disabledBorderStroke,
    )

    @Composable
    override fun iconColor(enabled: Boolean, filled: Boolean): State<Color> {
        val stroke = when {
            // rememberUpdatedState gives a State whose value is set to the chosen tint on every
            // recomposition. For example, enabled false and filled true still give
            // disabledIconTint.
            !enabled -> rememberUpdatedState(disabledIconTint)
            !filled -> rememberUpdatedState(emptyIconTint)
            else -> rememberUpdatedState(filledIconTint)
        }
        return stroke
    }

    @Composable
    override fun borderColor(enabled: Boolean, filled: Boolean): State<BorderStroke?> {
        val stroke = when {
            // The State may hold null, and with the default arguments it does in every branch.
            !enabled -> rememberUpdatedState(disabledBorderStroke)
            !filled -> rememberUpdatedState(emptyBorderStroke)
            else -> rememberUpdatedState(filledBorderStroke)
        }
        return stroke
    }

    @Composable
    override fun backgroundColor(enabled: Boolean, filled: Boolean): State<Color> {
        // Same order as the other getters: enabled true and filled false give
        // emptyBackgroundColor.
        val stroke = when {
            !enabled -> rememberUpdatedState(disabledBackgroundColor)
            !filled -> rememberUpdatedState(emptyBackgroundColor)
            else -> rememberUpdatedState(filledBackgroundColor)
        }
        return stroke
    }

}
