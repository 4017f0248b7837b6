/*
 * Inline Int wrapper with three preset anchors numbered 0 to 2; only this module can create
 * others.
 */
package ui.draggable

@kotlin.jvm.JvmInline
value class DragAnchor internal constructor(val value: Int) {
    companion object {
        val StartAnchor: DragAnchor = DragAnchor(0)

        val CenterAnchor: DragAnchor = DragAnchor(1)

        val EndAnchor: DragAnchor = DragAnchor(2)
    }
}
