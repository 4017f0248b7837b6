/*
 * Pads its content by window insets and also passes insets on to nested modifiers through a
 * modifier local. When modifier locals update, it reads the insets provided by an ancestor and
 * asks InsetsMerger for the insets to apply here and the insets to provide further down. Both
 * results are Compose state, so measure and any reader of the provided value see later changes.
 * Equality and hashing look only at the constructor insets, not at that derived state.
 */
package layout.insets

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.modifier.ModifierLocalConsumer
import androidx.compose.ui.modifier.ModifierLocalProvider
import androidx.compose.ui.modifier.ModifierLocalReadScope
import androidx.compose.ui.modifier.ProvidableModifierLocal
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.offset

internal class WindowInsetsPadding(private val insets: EdgeInsets) :
    LayoutModifier,
    ModifierLocalConsumer,
    ModifierLocalProvider<EdgeInsets> {
    // Insets this modifier applies as padding
    private var leading by mutableStateOf(insets)
    // Insets handed on to descendants through the modifier local
    private var trailing by mutableStateOf(insets)

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val left = leading.getLeft(this, layoutDirection)
        val top = leading.getTop(this)
        val right = leading.getRight(this, layoutDirection)
        val bottom = leading.getBottom(this)
        val horizontal = left + right
        val vertical = top + bottom

        // Shrinking the incoming constraints by the total padding makes the child measure inside
        // the padded area; the offset constraints do not go below zero.
        val placeable = measurable.measure(constraints.offset(-horizontal, -vertical))
        // The padding is added back and then clamped, so with a 300 px maximum, a 260 px child
        // plus 40 px of horizontal padding gives 300 px.
        val width = constraints.constrainWidth(placeable.width + horizontal)
        val height = constraints.constrainHeight(placeable.height + vertical)
        return layout(width, height) {
            // Only left and top shift the child, since the right and bottom padding already come
            // from the extra width and height.
            placeable.place(left, top)
        }
    }

    /**
     * The merged leading and trailing state is left out here, so two modifiers built from equal
     * insets are equal even if their ancestors differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WindowInsetsPadding) return false
        return other.insets == this.insets
    }

    override val key: ProvidableModifierLocal<EdgeInsets>
        get() = UiStateFlow.insetsModifierLocal
    override val value: EdgeInsets
        get() = trailing

    override fun hashCode(): Int = insets.hashCode()
    override fun onModifierLocalsUpdated(scope: ModifierLocalReadScope) {
        scope.run {
            // Holds the value from the nearest ancestor provider, or the modifier local's default
            // when no ancestor provides one.
            val parent = with(UiStateFlow.insetsModifierLocal) { current }
            leading = InsetsMerger.leading(insets, parent)
            trailing = InsetsMerger.trailing(parent, insets)
        }
    }
}
