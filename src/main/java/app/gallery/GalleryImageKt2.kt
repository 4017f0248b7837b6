package app.gallery

import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.productimage.ProductImageDefaults
import kotlinx.coroutines.launch
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import kotlin.math.abs

/**
 * A Jetpack Compose composable function that displays a zoomable and pannable image in a gallery.
 *
 * Double tapping toggles the zoom and pinch gestures zoom and pan the displayed image; both are
 * ignored while the provided `PagerState` is scrolling. The zooming mechanism
 * maintains constraints on the image's boundaries based on the current scale and offset, ensuring
 * that the image cannot be panned beyond its visible bounds.
 *
 * @param imageUrl The URL of the image to be displayed in the gallery.
 * @param modifier The modifier to be applied to the root `Box` composable, allowing additional
 * customization of layout behavior.
 * @param backgroundColor The background color applied behind the image.
 * Defaults to a predetermined background color derived from `ProductImageDefaults`.
 * @param pagerState The state object of the gallery pager.
 * @return Unit - This composable does not return a value; it directly renders the composable UI components.
 */
@Composable
fun GalleryImageWithZoom(
    imageUrl: String,
    modifier: Modifier = Modifier,
    backgroundColor: Color = ProductImageDefaults.backgroundColor(),
    pagerState: PagerState = rememberPagerState(),
) {
    var containerSize by remember { mutableStateOf(IntSize.Zero) }
    var offset: Offset by remember { mutableStateOf(Offset.Zero) }
    var scale: Float by remember { mutableFloatStateOf(1f) }
    val scope = rememberCoroutineScope()


    // Clipping comes before the caller's modifier, so the scaled image never draws outside this
    // box.
    Box(
        modifier = Modifier
            .clip(RectangleShape)
            .then(modifier)
            .onSizeChanged { newSize ->
                containerSize = newSize
            }
            .pointerInput(Unit) {
                detectTapGestures(
                    onDoubleTap = {
                        // Toggle between the default and the maximum zoom
                        if (!pagerState.isScrollInProgress) {
                            scope.launch {
                                animate(
                                    initialValue = scale,
                                    targetValue = if (scale > 1f) 1f else 2.6f,
                                    animationSpec = tween()
                                ) { value, _ ->
                                    scale = value
                                    // The offset is re-clamped on every animation frame, so
                                    // zooming out pulls the image back inside the shrinking
                                    // bounds.
                                    val bounds = computeBounds(containerSize, scale)
                                    offset = clampToBounds(offset, bounds)
                                }
                            }
                        }
                    }
                )
            }
            .pointerInput(Unit) {
                flingCarousel { _, pan, zoom, _ ->
                    if (pagerState.isScrollInProgress) return@flingCarousel false
                    // This uses the same 1 to 2.6 range as the double-tap toggle.
                    scale = (scale * zoom).coerceIn(1f, 2.6f)
                    val bounds = computeBounds(containerSize, scale)
                    offset = clampToBounds(offset + pan, bounds)
                    // The result is false while the pager scrolls, or when the offset rests on a
                    // horizontal edge and this event's zoom factor is exactly 1.
                    !isAtEdgeAtScaleOne(bounds, offset, zoom)
                }
            }
            .fillMaxSize()
    ) {
        GalleryImageKt.GalleryImage(
            imageUrl,
            Modifier
                .align(Alignment.Center)
                .aspectRatio(1f)
                .fillMaxWidth()
                .graphicsLayer(
                    scaleX = scale,
                    scaleY = scale,
                    translationX = offset.x,
                    translationY = offset.y
                )
                .background(backgroundColor)
                .padding(8.dp),
            ProductImageDefaults.colors(backgroundColor), currentComposer, 0, 0,
        )
    }
}

// Allowed offset range for the scaled image inside the container.
private fun computeBounds(size: IntSize, scale: Float): Rect {
    // The image is a square fitted to the shorter side. For a 1000x800 container at scale 2.6 this
    // gives 2080, so x may range over ±540 and y over ±640. At scale 1 both limits are 0, and
    // until the first measure the size is zero, so the offset stays at zero.
    val scaledImageSize = minOf(size.width, size.height) * scale
    var horizontal = 0f
    if (scaledImageSize > size.width) {
        horizontal = abs(scaledImageSize - size.width) / 2f
    }
    var vertical = 0f
    if (scaledImageSize > size.height) {
        vertical = abs(scaledImageSize - size.height) / 2f
    }
    // The positive vertical limit is stored in top and the negative one in bottom, the reverse of
    // the usual Rect order.
    return Rect(
        left = -horizontal,
        top = vertical,
        right = horizontal,
        bottom = -vertical
    )
}

private fun clampToBounds(offset: Offset, bounds: Rect): Offset {
    if (bounds.contains(offset)) return offset
    // y is coerced from bottom to top because of the reversed vertical limits in computeBounds.
    return Offset(
        offset.x.coerceIn(bounds.left, bounds.right),
        offset.y.coerceIn(bounds.bottom, bounds.top)
    )
}

private fun isAtEdgeAtScaleOne(bounds: Rect, offset: Offset, scale: Float): Boolean {
    return (isOffsetOnEdge(offset, bounds) && isScaleOne(scale))
}

private fun isOffsetOnEdge(offset: Offset, bounds: Rect): Boolean {
    // Exact equality holds after clamping, because coerceIn returns the bound value itself. Only
    // horizontal edges count.
    return (offset.x == bounds.left || offset.x == bounds.right)
}

private fun isScaleOne(scale: Float): Boolean {
    return scale == 1f
}
