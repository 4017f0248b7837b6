/*
 * Holds a button's four colours and gives Compose the background and content colour for the
 * enabled or disabled state, each as State from rememberUpdatedState. Instances come either from
 * Color values or from packed Long colours through the secondary constructor, which converts each
 * Long to ULong before building the Color. equals and hashCode cover all four colours, so two
 * instances holding the same colours compare equal and hash alike.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

@Immutable
class BolButtonColorsDefaults constructor(private val backgroundColor:Color,
                                          private val contentColor:Color,
                                          private val disabledBackgroundColor:Color,
                                          private val disabledContentColor:Color) :
    AppButtonColors{

    // The packed colours Java callers hold (AppButtonDefaults); the last argument is the null
    // they pass after them.
    constructor(backgroundColor: Long, contentColor: Long, disabledBackgroundColor: Long,
                disabledContentColor: Long, marker: Nothing?) :
            this(Color(backgroundColor.toULong()), Color(contentColor.toULong()),
                Color(disabledBackgroundColor.toULong()), Color(disabledContentColor.toULong()))


    @Composable
    override fun backgroundColor(enabled: Boolean): State<Color> {
        // Only the enabled flag decides: for example, enabled false yields disabledBackgroundColor
        // whatever the other three colours are.
        return rememberUpdatedState(if (enabled) backgroundColor else disabledBackgroundColor)
    }

    @Composable
    override fun contentColor(enabled: Boolean): State<Color> {
        // Mirrors backgroundColor for the content colour, so a disabled button switches both
        // colours together when enabled flips.
        return rememberUpdatedState(if (enabled)contentColor else disabledContentColor)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BolButtonColorsDefaults) return false

        if (backgroundColor != other.backgroundColor) return false
        if (contentColor != other.contentColor) return false
        if (disabledBackgroundColor != other.disabledBackgroundColor) return false
        if (disabledContentColor != other.disabledContentColor) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same four fields that equals compares, multiplying by 31 at each step, so
        // equal instances hash equally.
        var result = backgroundColor.hashCode()
        result = 31 * result + contentColor.hashCode()
        result = 31 * result + disabledBackgroundColor.hashCode()
        result = 31 * result + disabledContentColor.hashCode()
        return result
    }

    override fun toString(): String {
        return "BolButtonColorsDefaults(backgroundColor=$backgroundColor, contentColor=$contentColor, disabledBackgroundColor=$disabledBackgroundColor, disabledContentColor=$disabledContentColor)"
    }
}
