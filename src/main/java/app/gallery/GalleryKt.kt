/*
 * Shows a horizontally paged gallery of media previews with a thumbnail carousel, and keeps a
 * shared selected-page state in step with the pager. The pager opens on the state's selected page.
 * Swipes are written back to the state once the page has stayed unchanged for 100 ms. Carousel
 * taps scroll the pager, and the new page then reaches the state by that same path. An empty list
 * shows a placeholder image instead, and the carousel appears only when there are two or more
 * items.
 */
package app.gallery

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.runtime.snapshotFlow
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import resources.IconResources
import app.insets.bottomInsetPadding
import app.insets.topInsetPadding
import app.product.media.MediaItem
import app.theme.Palette as Colors
import app.productimage.ProductImageDefaults
import kotlinx.coroutines.flow.debounce
import pdp.compose.CarouselSelectionViewModel
import pdp.compose.CounterState
import pdp.compose.ImageCarousel
import pdp.compose.CounterStateImpl as PreviewCounterState
import kotlinx.coroutines.launch

/**
 * The opt-in is required because the Accompanist pager API is marked experimental.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun Gallery(
    previews: List<MediaItem>,
    state: CounterState = if (LocalInspectionMode.current) PreviewCounterState() else viewModel<CarouselSelectionViewModel>(),
) {
    // Only the selected page at first composition sets the start page. Later changes to it do not
    // move the pager here.
    val pagerState = rememberPagerState(initialPage = state.selectedPageState.collectAsState().value)
    // Scroll calls are suspend functions, so the carousel's click handler launches them in this
    // scope, which is tied to the composition.
    val coroutineScope = rememberCoroutineScope()

    // Keyed on pagerState, so the collector restarts only if a new pager state is created. With
    // the 100 ms debounce, quick moves such as 0 to 1 to 2 report only page 2.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }
            .debounce(100)
            .collect { page ->
                state.setSelectedPage(page)
            }

    }

    // One colour is read here and passed to both the outer box and every page, so they match.
    val backgroundColor = ProductImageDefaults.backgroundColor()

    Box(
        modifier = Modifier
            .background(backgroundColor)
            .fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        // With no items the pager is skipped entirely, because it cannot show zero pages.
        if (previews.isEmpty()) {
            Image(
                painter = painterResource(id = IconResources.galleryPlaceholder),
                contentDescription = null,
                modifier = Modifier.size(GalleryDefaults.itemWidth),
            )
        } else {
            val flingBehavior = GalleryDefaults.flingBehaviour(state = pagerState)

            HorizontalPager(
                count = previews.size,
                state = pagerState,
                flingBehavior = flingBehavior,
            ) { page ->
                val model = previews[page]

                // The two bottom paddings add together, keeping item content above the space that
                // the overlaid carousel uses.
                GalleryItem(
                    preview = model,
                    modifier = Modifier
                        .bottomInsetPadding()
                        .topInsetPadding()
                        .padding(bottom = GalleryDefaults.itemSpacing)
                        .padding(bottom = GalleryDefaults.contentPadding),
                    backgroundColor = backgroundColor,
                    pagerState = pagerState,
                )
            }
            // A single item gets no carousel, since there is nothing to choose between.
            if (previews.size > 1) {
                val color = Colors.surface

                // A tap only scrolls the pager. The selected page in the state changes later,
                // through the debounced flow above.
                ImageCarousel(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .bottomInsetPadding()
                        .padding(bottom = GalleryDefaults.itemSpacing)
                        .background(Colors.onSurface),
                    previews = previews,
                    onClick = { index -> coroutineScope.launch { pagerState.scrollToPage(index) } },
                    color = color,
                    selectionState = state,
                )
            }
        }
    }
}
