package outline

import androidx.compose.foundation.border as foundationBorder
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/**
 * A border's width and colour.
 */
@Immutable
data class BorderSpec(val width: Dp, val color: Color)

/** Draws [spec] along [shape]; a zero-width border draws nothing. */
fun Modifier.border(spec: BorderSpec, shape: Shape): Modifier =
    if (spec.width.value <= 0f) this else foundationBorder(spec.width, spec.color, shape)
