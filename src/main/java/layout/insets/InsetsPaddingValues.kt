/*
 * Adapts pixel-based edge insets into Dp padding by reading each side from the insets with the
 * held density and converting the result to Dp. Left and right pass the layout direction through
 * so the insets can resolve them. Equality and hashing combine both insets and density.
 */
package layout.insets

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

internal class InsetsPaddingValues(
    private val insets: EdgeInsets,
    private val density: Density,
) : ContentPaddingValues {
    /**
     * The insets return pixels, so an inset of 48 px at density 2.0 comes out as 24.dp.
     */
    override fun calculateBottomPadding(): Dp = with(density) { insets.getBottom(this).toDp() }

    override fun calculateLeftPadding(layoutDirection: LayoutDirection): Dp =
        with(density) { insets.getLeft(this, layoutDirection).toDp() }

    override fun calculateRightPadding(layoutDirection: LayoutDirection): Dp =
        with(density) { insets.getRight(this, layoutDirection).toDp() }

    override fun calculateTopPadding(): Dp = with(density) { insets.getTop(this).toDp() }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InsetsPaddingValues) return false
        return insets == other.insets && density == other.density
    }

    override fun hashCode(): Int {
        var result = insets.hashCode()
        result = 31 * result + density.hashCode()
        return result
    }

    override fun toString(): String = "InsetsPaddingValues(insets=$insets, density=$density)"
}
