/*
 * Bundles the background colour, text colour, border colour and border width of a filter button.
 * It gives these bundles value equality, so two instances built from the same four values compare
 * and hash as equal.
 */
package filterbuttons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

internal class FilterButtonColors(
    val backgroundColor: Color,
    val textColor: Color,
    val borderColor: Color,
    val borderWidth: Dp,
) {

    /**
     * Equality checks the same four fields that `hashCode` combines, in the same order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterButtonColors) return false

        if (backgroundColor != other.backgroundColor) return false
        if (textColor != other.textColor) return false
        if (borderColor != other.borderColor) return false
        if (borderWidth != other.borderWidth) return false

        return true
    }

    /**
     * Each field's hash is folded in with the multiplier 31. This keeps equal instances on equal
     * hashes.
     */
    override fun hashCode(): Int {
        var result = backgroundColor.hashCode()
        result = 31 * result + textColor.hashCode()
        result = 31 * result + borderColor.hashCode()
        result = 31 * result + borderWidth.hashCode()
        return result
    }

    /**
     * Prints all four fields for logging and debugging.
     */
    override fun toString(): String {
        return "FilterButtonDefaults(backgroundColor=$backgroundColor, textColor=$textColor, borderColor=$borderColor, borderWidth=$borderWidth)"
    }
}
