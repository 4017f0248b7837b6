// addPath(builder, ...) stands in for Compose's ImageVector.Builder.addPath with its default mask
// (JVM name addPath-oIyEayM$default, which javac cannot call). Fill type, cap and join
// arrive as the Int values Java sees for PathFillType, StrokeCap and StrokeJoin.
@file:JvmName("ImageVectorKt")

package javacompat

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.Dp

fun addPath(
    builder: ImageVector.Builder, nodes: List<PathNode>, fillType: Int, name: String, fill: Brush?,
    fillAlpha: Float, stroke: Brush?, strokeAlpha: Float, strokeWidth: Float, cap: Int, join: Int,
    miter: Float, trimStart: Float, trimEnd: Float, trimOffset: Float, mask: Int, marker: Any?,
): ImageVector.Builder = builder.addPath(
    nodes,
    listOf(PathFillType.NonZero, PathFillType.EvenOdd).first { it.hashCode() == fillType },
    name, fill, fillAlpha, stroke, strokeAlpha, strokeWidth,
    listOf(StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square).first { it.hashCode() == cap },
    listOf(StrokeJoin.Miter, StrokeJoin.Round, StrokeJoin.Bevel).first { it.hashCode() == join },
    miter,
    // Bits 11 to 13 of the mask leave the trim values at addPath's defaults.
    if (mask and 0x800 != 0) 0f else trimStart,
    if (mask and 0x1000 != 0) 1f else trimEnd,
    if (mask and 0x2000 != 0) 0f else trimOffset,
)

// Stands in for ImageVector.Builder's constructor called with its default tint, blend mode and
// mirroring (mask 96), which Java cannot call: the constructor takes Dp sizes.
fun Builder(
    name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
): ImageVector.Builder = ImageVector.Builder(name, Dp(defaultWidth), Dp(defaultHeight), viewportWidth, viewportHeight)

// Stands in for SolidColor's constructor, which Java cannot call: it takes a Color, seen by Java
// as its Long bits.
fun SolidColor(color: Long): SolidColor = SolidColor(Color(color.toULong()))
