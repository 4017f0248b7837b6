/*
 * Draws a content box whose outline has rounded corners and one slanted side, chosen by a
 * SlopeDirection. AlleVel converts the default corner radius to pixels, builds the matching
 * GenericShape through createShape, and uses that shape for the clip, the background and the
 * border. It then pads 2dp on the side named by the direction. Each of the four shape builders
 * traces four corner arcs clockwise from the top-left. The straight edges between the arcs come
 * from arcTo joining the previous point with a line, and close() adds the final edge. In each
 * shape one corner is shifted inward by slopeWidth of the height, which tilts the edge on that
 * side.
 */
package allevel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import outline.BorderSpec
import outline.border

@Composable public fun AlleVel(
  slope: SlopeDirection,
  modifier: Modifier = Modifier,
  border: BorderSpec? = null,
  color: Color = AlleVelDefaults.color(),
  content:
    @Composable
    BoxScope.() -> Unit,
) {
  // The default radius is in dp, but the shape builders work in pixels, so it is converted with
  // the current density; a density change gives a new radius and therefore a new remember key
  // below.
  val radius = with(LocalDensity.current) {
    AlleVelDefaults.cornerRadius().toPx()
  }
  // Keyed on slope and radius, so the shape object is rebuilt only when one of them changes; the
  // shape reads the component size each time its outline is computed, so resizing does not need a
  // new shape.
  val shape by remember(slope, radius) {
    mutableStateOf(slope.createShape(radius = radius))
  }
  // Clip, background and border share one shape, so the fill and the outline both follow the
  // slanted side; padding comes last in the chain, so it insets only the content and not the drawn
  // shape.
  Box(
    modifier = modifier
      .clip(shape)
      .background(color, shape)
      .border(border ?: AlleVelDefaults.border(), shape)
      .padding(
        when (slope){
          // End directions pad the end and Start directions pad the start, keeping content 2dp off
          // the side whose edge the shape tilts.
          SlopeDirection.EndDown -> PaddingValues(end=2.dp)
          SlopeDirection.EndUp -> PaddingValues(end=2.dp)
          SlopeDirection.StartDown -> PaddingValues(start=2.dp)
          SlopeDirection.StartUp -> PaddingValues(start=2.dp)
        }
      ),
    contentAlignment = Alignment.Center,
    content = content,
  )
}

// Returns a [GenericShape] adjusting for the [SlopeDirection].
fun SlopeDirection.createShape(
      radius: Float
    ): GenericShape {
  // Delegates to the private shapeFor, so the four builders can stay private to this file.
  val slope = this
  return slope.shapeFor(radius)
}

/**
 * Because this when is used as an expression without an else, it must cover every SlopeDirection;
 * a new direction therefore also needs a builder here and a padding branch in AlleVel.
 */
private fun SlopeDirection.shapeFor(radius: Float) =
  when (this) {
    SlopeDirection.StartUp -> startUpShape(radius)
    SlopeDirection.StartDown -> startDownShape(radius)
    SlopeDirection.EndUp -> endUpShape(radius)
    SlopeDirection.EndDown -> endDownShape(radius)
  }

/**
 * Each arc sits in a radius-by-radius square, so the visible corner curve has a radius of
 * radius/2. forceMoveTo opens the path at the 160° point of the top-left square, and the 100°
 * sweep ends at 260°, so this corner is cut short on the left where the tilted edge meets it.
 */
private fun startUpShape(radius: Float) =
  GenericShape { size, _ ->
    arcTo(
      rect =
      Rect(
        offset = Offset(x = 0f, y = 0f),
        size = Size(radius, radius),
      ),
      startAngleDegrees = 160f,
      sweepAngleDegrees = 100f,
      forceMoveTo = true,
    )

    arcTo(
      rect =
      Rect(
        offset = Offset(x = size.width - radius, y = 0f),
        size = Size(radius, radius),
      ),
      startAngleDegrees = TOP,
      sweepAngleDegrees = QUARTER,
      forceMoveTo = false,
    )

    arcTo(
      rect =
      Rect(
        offset = Offset(x = size.width - radius, y = size.height - radius),
        size = Size(radius, radius),
      ),
      startAngleDegrees = RIGHT,
      sweepAngleDegrees = QUARTER,
      forceMoveTo = false,
    )

    // This bottom-left square is moved right by slopeWidth(size.height) and sweeps only from 90°
    // to 150°; close() then draws a straight line from that end up to the first arc's 160° start
    // near x=0, and that line is the tilted left edge.
    arcTo(
      rect =
      Rect(
        offset = Offset(x = AlleVelDefaults.slopeWidth(size.height), y = size.height - radius),
        size = Size(radius, radius),
      ),
      startAngleDegrees = BOTTOM,
      sweepAngleDegrees = 60f,
      forceMoveTo = false,
    )

    close()
  }

/**
 * This mirrors startUpShape top to bottom. The top-left square is shifted right by slopeWidth and
 * covers 200° to 260°, while the bottom-left square stays at x=0 and sweeps from 90° to 200°.
 * close() joins the two 200° points, so the left edge tilts the other way.
 */
private fun startDownShape(radius: Float) =
  GenericShape { size, _ ->
    arcTo(
      rect =
      Rect(
        offset = Offset(x = AlleVelDefaults.slopeWidth(size.height), y = 0f),
        size = Size(radius, radius),
      ),
      startAngleDegrees = 200f,
      sweepAngleDegrees = 60f,
      forceMoveTo = true,
    )

    arcTo(
      rect =
      Rect(
        offset = Offset(x = size.width - radius, y = 0f),
        size = Size(radius, radius),
      ),
      startAngleDegrees = TOP,
      sweepAngleDegrees = QUARTER,
      forceMoveTo = false,
    )

    arcTo(
      rect =
      Rect(
        offset = Offset(x = size.width - radius, y = size.height - radius),
        size = Size(radius, radius),
      ),
      startAngleDegrees = RIGHT,
      sweepAngleDegrees = QUARTER,
      forceMoveTo = false,
    )

    arcTo(
      rect =
      Rect(
        offset = Offset(x = 0f, y = size.height - radius),
        size = Size(radius, radius),
      ),
      startAngleDegrees = BOTTOM,
      sweepAngleDegrees = 110f,
      forceMoveTo = false,
    )

    close()
  }

/**
 * The left edge is vertical here; only the bottom-right corner moves.
 */
private fun endUpShape(radius: Float) =
  GenericShape { size, _ ->
    arcTo(
      rect =
      Rect(
        offset = Offset(x = 0f, y = 0f),
        size = Size(radius, radius),
      ),
      startAngleDegrees = 180f,
      sweepAngleDegrees = QUARTER,
      forceMoveTo = true,
    )

    arcTo(
      rect =
      Rect(
        offset = Offset(x = size.width - radius, y = 0f),
        size = Size(radius, radius),
      ),
      startAngleDegrees = TOP,
      sweepAngleDegrees = QUARTER,
      forceMoveTo = false,
    )

    // The square is pulled left to x = width − slopeWidth − radius; for example, width 200 and
    // radius 16 give 184 − slopeWidth. The tilted right edge comes from the line arcTo adds
    // between the top-right arc's end at 0° and this arc's start at 40°, not from close().
    arcTo(
      rect =
      Rect(
        offset = Offset(
          x = size.width - AlleVelDefaults.slopeWidth(size.height) - radius,
          y = size.height - radius
        ),
        size = Size(radius, radius),
      ),
      startAngleDegrees = 40f,
      sweepAngleDegrees = 60f,
      forceMoveTo = false,
    )

    arcTo(
      rect =
      Rect(
        offset = Offset(x = 0f, y = size.height - radius),
        size = Size(radius, radius),
      ),
      startAngleDegrees = BOTTOM,
      sweepAngleDegrees = QUARTER,
      forceMoveTo = false,
    )

    // close() draws only the vertical left edge, from the bottom-left arc's end at 180° to the
    // top-left arc's start at 180°.
    close()
  }

private fun endDownShape(radius: Float) =
  GenericShape { size, _ ->
    arcTo(
      rect =
      Rect(
        offset = Offset(x = 0f, y = 0f),
        size = Size(radius, radius),
      ),
      startAngleDegrees = 180f,
      sweepAngleDegrees = QUARTER,
      forceMoveTo = true,
    )

    // The top-right square is pulled left by slopeWidth and sweeps from 280° to 340°; the next
    // arcTo draws the tilted right edge as a line from that 340° point to the bottom-right arc's
    // 0° start.
    arcTo(
      rect =
      Rect(
        offset = Offset(x = size.width - AlleVelDefaults.slopeWidth(size.height) - radius, y = 0f),
        size = Size(radius, radius),
      ),
      startAngleDegrees = 280f,
      sweepAngleDegrees = 60f,
      forceMoveTo = false,
    )

    arcTo(
      rect =
      Rect(
        offset = Offset(x = size.width - radius, y = size.height - radius),
        size = Size(radius, radius),
      ),
      startAngleDegrees = RIGHT,
      sweepAngleDegrees = QUARTER,
      forceMoveTo = false,
    )

    arcTo(
      rect =
      Rect(
        offset = Offset(x = 0f, y = size.height - radius),
        size = Size(radius, radius),
      ),
      startAngleDegrees = BOTTOM,
      sweepAngleDegrees = QUARTER,
      forceMoveTo = false,
    )

    close()
  }

/**
 * Angles are in degrees, measured clockwise from the positive x axis because y grows downward: 0
 * is right, 90 is bottom and 270 is top. QUARTER sweeps one full corner.
 */
private const val TOP = 270f
private const val BOTTOM = 90f
private const val RIGHT = 0f

private const val QUARTER = 90f
