/*
 * Subtracts each consumed amount from a shared offset and passes the remaining offset to the
 * callback.
 */
package ui.draggable

import kotlin.jvm.internal.Ref

internal class FlingOffsetListener(
    private val offset: Ref.FloatRef,
    private val onOffset: (Float) -> Unit,
) : (Float) -> Unit {

    override fun invoke(consumed: Float) {
        offset.element -= consumed
        onOffset(offset.element)
    }
}
