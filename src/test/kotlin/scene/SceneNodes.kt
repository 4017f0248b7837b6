package scene

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.Composable
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.android.asCoroutineDispatcher

/**
 * A scene whose effects resume on the main looper, as on a device. With the default (unconfined), an image
 * that loads on another thread recomposes and lays out there, which Compose refuses.
 */
fun mainLooperScene(width: Int, height: Int, density: Density, content: @Composable () -> Unit) =
    ImageComposeScene(width, height, density, Handler(Looper.getMainLooper()).asCoroutineDispatcher(), content)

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

/** Presses at [from], moves in small steps to [to] and releases there, as a finger's drag. */
fun ImageComposeScene.drag(from: Offset, to: Offset) {
    sendPointerEvent(PointerEventType.Press, from)
    for (i in 1..10) sendPointerEvent(PointerEventType.Move, from + (to - from) * (i / 10f))
    sendPointerEvent(PointerEventType.Release, to)
}

/**
 * Runs the main looper in 50 ms steps, drawing the scene each time, until a node reads [text] or is described by it
 * (about 15 s at most).
 */
fun ImageComposeScene.await(text: String): SemanticsNode {
    repeat(200) {
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        render()
        allNodes().firstOrNull { it.reads(text) || it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true }
            ?.let { return it }
        Thread.sleep(25)
    }
    throw AssertionError("\"$text\" not shown")
}
