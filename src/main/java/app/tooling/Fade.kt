/*
 * Fades a composable's bottom edge to transparent by masking its content with a
 * black-to-transparent gradient. The Dp overload converts to pixels and calls the Float one.
 */
package app.tooling

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.remember

/**
 * Modifier to fade to transparent at the bottom.
 *
 * @param fadeHeight defines how big the fade should be caculated from the bottom (in pixels)
 */
@Composable
fun Modifier.bottomFade(fadeHeight: Float): Modifier {
    // Offscreen compositing makes DstIn mask only this layer's pixels rather than what lies behind
    // it.
    val graphicsModifier = Modifier.graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)

    // The lambda is keyed on fadeHeight, so it is rebuilt only when the height changes.
    val drawFade = remember<ContentDrawScope.() -> Unit>(fadeHeight) {
        {
            drawContent()
            // DstIn keeps the content only where the gradient is opaque. For example, with a
            // height of 300 and a fade of 60, the content is fully visible above y=240 and fully
            // transparent at y=300.
            drawRect(
                brush = Brush.verticalGradient(
                    listOf(Color.Black, Color.Transparent),
                    startY = size.height - fadeHeight,
                    endY = size.height,
                ),
                blendMode = BlendMode.DstIn,
            )
        }
    }

    return this then graphicsModifier.drawWithContent(drawFade)
}

@Composable
fun Modifier.bottomFade(fadeHeight: Dp): Modifier {
    val height = with(LocalDensity.current) { fadeHeight.toPx() }
    return bottomFade(height)
}
