package productcarousel

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import app.compose.productcard.Item
import app.compose.productcard.ItemState
import app.compose.productcard.ProductCardWidth
import ui.currentWindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass

@Composable
fun Carousel(
    state: CarouselState,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = BasicFilter.Defaults.contentPadding(),
    horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(
        BasicFilter.Defaults.spacing()
    ),
    scrollState: ScrollState = rememberScrollState(),
) {
    val windowSizeClass = currentWindowSizeClass()?.widthSizeClass
    // A null window size class falls back to the compact card width, the same as any class other
    // than WindowWidthSizeClass.Expanded.
    val width = if (windowSizeClass == WindowWidthSizeClass.Expanded) {
        ProductCardWidth.wide
    } else {
        ProductCardWidth.regular
    }

    val widthPx = with(LocalDensity.current) { width.roundToPx() }
    val spacingPx = with(LocalDensity.current) { horizontalArrangement.spacing.roundToPx() }
    // Scroll so that the item at scrollToPosition is the first one shown
    state.scrollToPosition?.let {
        // The offset adds widthPx plus the spacing between items for each item before the requested
        // one, so the requested card lines up with the start padding, as ProductCarousel's
        // scrollToItem places it.
        val scrollOffset = (widthPx + spacingPx) * it
        // Keyed on the offset, so the animation restarts only when the position or card width
        // changes, not on every recomposition.
        LaunchedEffect(scrollOffset) {
            scrollState.animateScrollTo(scrollOffset)
        }
    }

    Row(
        modifier
            .height(IntrinsicSize.Min)
            .horizontalScroll(scrollState)
            .padding(
                start = contentPadding.calculateStartPadding(
                    LocalLayoutDirection.current
                ),
                top = contentPadding.calculateTopPadding(),
                end = contentPadding.calculateEndPadding(
                    LocalLayoutDirection.current
                ),
                bottom = contentPadding.calculateBottomPadding()
            ),
        horizontalArrangement = horizontalArrangement
    ) {
        state.items.forEach { item ->
            Item(
                item,
                Modifier
                    .fillMaxHeight()
                    .width(width)
            )
        }
    }
}

data class CarouselState(
    val items: List<ItemState>,
    val scrollToPosition: Int? = null,
)
