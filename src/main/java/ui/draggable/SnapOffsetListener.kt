/*
 * Subtracts each consumed snap amount from the shared offset and passes what remains to the
 * callback.
 */
package ui.draggable

import kotlin.jvm.internal.Ref

internal class SnapOffsetListener(
    private val offset: Ref.FloatRef,
    private val onOffset: (Float) -> Unit
) : (Float) -> Unit {

    override fun invoke(consumed: Float) {
        offset.element -= consumed
        onOffset(offset.element)
    }
}
