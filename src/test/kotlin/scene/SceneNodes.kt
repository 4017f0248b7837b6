package scene

import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/** Every semantics node of the scene, unmerged, depth first. */
fun ImageComposeScene.allNodes(): List<SemanticsNode> {
    fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { walk(it) }
    return semanticsOwners.flatMap { walk(it.unmergedRootSemanticsNode) }
}

/** Whether one of the node's texts is exactly [text]. */
fun SemanticsNode.reads(text: String): Boolean = config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true

/** Presses and releases at the centre of [node], as a finger's tap. */
fun ImageComposeScene.tapAt(node: SemanticsNode) = tapAt(node.boundsInRoot.center)

/** Presses and releases at [at], as a finger's tap. */
fun ImageComposeScene.tapAt(at: Offset) {
    sendPointerEvent(PointerEventType.Press, at)
    sendPointerEvent(PointerEventType.Release, at)
}
