/*
 * Offset callback that ignores every value, for drags that need no reporting.
 */
package ui.draggable

internal object NoOpOffsetListener : (Float) -> Unit {
    override fun invoke(delta: Float) {
        // No-op
    }
}
