// Stand-in for androidx.glance.layout (glance AAR): Row, Column, Box, Spacer, Alignment and the size
// and padding modifiers.
package androidx.glance.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceElement
import androidx.glance.GlanceModifier

class Alignment(val horizontal: Horizontal, val vertical: Vertical) {
    @JvmInline
    value class Horizontal(val value: Int) {
        companion object {
            val Start = Horizontal(0)
            val CenterHorizontally = Horizontal(1)
        }
    }

    @JvmInline
    value class Vertical(val value: Int) {
        companion object {
            val Top = Vertical(0)
            val CenterVertically = Vertical(1)
        }
    }

    companion object {
        val TopStart = Alignment(Horizontal.Start, Vertical.Top)
        val Center = Alignment(Horizontal.CenterHorizontally, Vertical.CenterVertically)
        val CenterVertically = Vertical.CenterVertically
        val CenterHorizontally = Horizontal.CenterHorizontally
    }
}

class SizeModifier(val width: Dp?, val height: Dp?, val fill: Boolean) : GlanceModifier.Element

class PaddingModifier(val start: Dp, val top: Dp, val end: Dp, val bottom: Dp) : GlanceModifier.Element

class WeightModifier : GlanceModifier.Element

fun GlanceModifier.fillMaxSize(): GlanceModifier = then(SizeModifier(null, null, fill = true))

/**
 * Here fillMaxWidth is recorded exactly as fillMaxSize is, so the height is marked as filling too.
 * In Glance, fillMaxWidth fills only the width.
 */
fun GlanceModifier.fillMaxWidth(): GlanceModifier = then(SizeModifier(null, null, fill = true))

fun GlanceModifier.width(width: Dp): GlanceModifier = then(SizeModifier(width, null, fill = false))

fun GlanceModifier.height(height: Dp): GlanceModifier = then(SizeModifier(null, height, fill = false))

fun GlanceModifier.padding(start: Dp = 0.dp, top: Dp = 0.dp, end: Dp = 0.dp, bottom: Dp = 0.dp): GlanceModifier =
    then(PaddingModifier(start, top, end, bottom))

fun GlanceModifier.padding(all: Dp): GlanceModifier = then(PaddingModifier(all, all, all, all))

fun GlanceModifier.padding(horizontal: Dp = 0.dp, vertical: Dp = 0.dp): GlanceModifier =
    then(PaddingModifier(horizontal, vertical, horizontal, vertical))

interface RowScope {
    fun GlanceModifier.defaultWeight(): GlanceModifier = then(WeightModifier())
}

interface ColumnScope {
    fun GlanceModifier.defaultWeight(): GlanceModifier = then(WeightModifier())
}

private object RowScopeInstance : RowScope

private object ColumnScopeInstance : ColumnScope

@Composable
fun Row(
    modifier: GlanceModifier = GlanceModifier,
    horizontalAlignment: Alignment.Horizontal = Alignment.Horizontal.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Vertical.Top,
    content: @Composable RowScope.() -> Unit,
) {
    GlanceElement("Row", modifier, mapOf("horizontal" to horizontalAlignment, "vertical" to verticalAlignment)) { RowScopeInstance.content() }
}

@Composable
fun Column(
    modifier: GlanceModifier = GlanceModifier,
    verticalAlignment: Alignment.Vertical = Alignment.Vertical.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Horizontal.Start,
    content: @Composable ColumnScope.() -> Unit,
) {
    GlanceElement("Column", modifier, mapOf("horizontal" to horizontalAlignment, "vertical" to verticalAlignment)) { ColumnScopeInstance.content() }
}

@Composable
fun Box(modifier: GlanceModifier = GlanceModifier, contentAlignment: Alignment = Alignment.TopStart, content: @Composable () -> Unit = {}) {
    GlanceElement("Box", modifier, mapOf("alignment" to contentAlignment), content)
}

@Composable
fun Spacer(modifier: GlanceModifier = GlanceModifier) {
    GlanceElement("Spacer", modifier, emptyMap())
}
