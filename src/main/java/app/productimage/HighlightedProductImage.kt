package app.productimage

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/** A product image's frame: background, border, the colour shown until the picture loads, and the corners. */
data class ProductImageFrame(
    val backgroundColor: Color,
    val borderColor: Color,
    val placeholderColor: Color,
    val shape: Shape,
)

/**
 * A product's picture in a frame, on the background and colour filter of [colors]. While [highlighted],
 * the picture grows and shrinks back once, then [onHighlightFinished] is called. A picture that is not
 * [interactive] (a thumbnail inside a button) is left out of the accessibility tree.
 */
@Composable
fun ProductImage(
    imageUrl: String?,
    colors: ProductImageStyle,
    style: ProductImageFrame,
    highlighted: Boolean,
    modifier: Modifier = Modifier,
    onHighlightFinished: () -> Unit = {},
    interactive: Boolean = true,
) {
    val scale = remember { Animatable(1f) }
    val finished = rememberUpdatedState(onHighlightFinished)
    LaunchedEffect(highlighted) {
        if (highlighted) {
            scale.animateTo(1.1f, tween(200))
            scale.animateTo(1f, tween(200))
            finished.value()
        }
    }
    Box(
        modifier
            .then(if (interactive) Modifier else Modifier.clearAndSetSemantics {})
            .background(colors.backgroundColor, style.shape)
            .border(1.dp, style.borderColor, style.shape)
    ) {
        if (imageUrl == null) {
            Box(Modifier.fillMaxSize().background(style.placeholderColor, style.shape))
        } else {
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                modifier = Modifier.fillMaxSize().scale(scale.value),
                contentScale = ContentScale.Fit,
                colorFilter = colors.colorFilter,
            )
        }
    }
}
