// Stand-in for androidx.glance's composition locals, images and state (glance AAR): Glance content
// is composed by the Compose runtime into a tree of GlanceNode (see appwidget/GlanceAppWidget.kt).
package androidx.glance

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeNode
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.DpSize
import androidx.glance.unit.ColorProvider

val LocalContext = staticCompositionLocalOf<Context> { error("No Glance context") }

val LocalSize = staticCompositionLocalOf { DpSize.Zero }

val LocalGlanceId = staticCompositionLocalOf<GlanceId> { error("No GlanceId") }

val LocalState = staticCompositionLocalOf<Any?> { null }

@Composable
inline fun <reified T> currentState(): T = LocalState.current as T

interface GlanceId

class ImageProvider internal constructor(val resId: Int, val bitmap: Bitmap?)

fun ImageProvider(resId: Int) = ImageProvider(resId, null)

fun ImageProvider(bitmap: Bitmap) = ImageProvider(0, bitmap)

class ColorFilter internal constructor(val color: ColorProvider) {
    companion object {
        fun tint(colorProvider: ColorProvider) = ColorFilter(colorProvider)
    }
}

/** One element of composed Glance content, with the attributes it was emitted with. */
open class GlanceNode(var kind: String = "root") {
    var modifier: GlanceModifier = GlanceModifier
    var attributes: Map<String, Any?> = emptyMap()
    val children = mutableListOf<GlanceNode>()
}

@Composable
fun GlanceElement(kind: String, modifier: GlanceModifier, attributes: Map<String, Any?>, content: @Composable () -> Unit = {}) {
    ComposeNode<GlanceNode, GlanceApplier>(
        factory = { GlanceNode(kind) },
        update = {
            set(modifier) { this.modifier = it }
            set(attributes) { this.attributes = it }
        },
        content = content,
    )
}

class GlanceApplier(root: GlanceNode) : androidx.compose.runtime.AbstractApplier<GlanceNode>(root) {
    override fun insertTopDown(index: Int, instance: GlanceNode) {
        current.children.add(index, instance)
    }

    override fun insertBottomUp(index: Int, instance: GlanceNode) = Unit

    override fun remove(index: Int, count: Int) {
        repeat(count) { current.children.removeAt(index) }
    }

    override fun move(from: Int, to: Int, count: Int) {
        val moved = (0 until count).map { current.children.removeAt(from) }
        current.children.addAll(if (to > from) to - count else to, moved)
    }

    /** The tree outlives its composition: it is the widget's last content. */
    override fun onClear() = Unit
}

/**
 * This Image has no contentScale parameter, while Glance's Image takes one and defaults it to
 * ContentScale.Fit.
 */
@Composable
fun Image(provider: ImageProvider, contentDescription: String?, modifier: GlanceModifier = GlanceModifier, colorFilter: ColorFilter? = null) {
    GlanceElement("Image", modifier, mapOf("provider" to provider, "contentDescription" to contentDescription, "colorFilter" to colorFilter))
}
