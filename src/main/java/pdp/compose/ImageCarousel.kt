/*
 * Draws a horizontal image carousel whose selected index lives in a CounterState, which by default
 * comes from a view model, so it can outlive this composable. ImageCarousel computes one item size
 * per screen width and preview count and draws a CarouselItem for each preview. Tapping an item
 * that is not already selected updates the state and then calls onClick. The selected index,
 * collected as Compose state, drives both the highlight and KeepSelectedItemCentered's scroll.
 * ObserveListState watches the list and calls onSettled when it moves forward.
 */
package pdp.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.carousel2.BolCarousel as Carousel
import app.product.media.MediaItem
import app.theme.Palette as Colors
import logging.Logger
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

@Composable
fun ImageCarousel(
  previews: List<MediaItem>,
  onClick: (Int) -> Unit,
  modifier: Modifier = Modifier,
  color: Color = Colors.backgroundColor,
  onSettled: (() -> Unit)? = null,
  selectionState: CounterState = viewModel<CarouselSelectionViewModel>()
) {

  val configuration = LocalConfiguration.current
  val screenWidth = configuration.screenWidthDp.dp

  // This is recomputed when the screen width or previews.size changes.
  val measured = remember(screenWidth, previews.size) {
    with(CarouselDimensions) { configuration.measureItemSize(
      previews.size
    ) }
  }

  val listState = rememberLazyListState()

  // Collecting as state recomposes the items and restarts the centering effect whenever the
  // selection changes.
  val selectedItemIndex by selectionState.selectedPageState.collectAsState()

  Carousel(
    Modifier
      .semantics { contentDescription = "ImageCarousel" }
      .then(modifier),
    false,
    listState,
    contentPadding = PaddingValues(CarouselDimensions.contentPadding, CarouselDimensions.lineSpacing),
    horizontalArrangement = Arrangement.spacedBy(CarouselDimensions.itemSpacing)
  ) {
    items(previews.size) { pos ->
      CarouselItem(
        index = pos,
        size = previews.size,
        preview = previews[pos],
        isSelected = pos == selectedItemIndex,
        onClick = {
          if (selectionState.selectedPageState.value != pos) {
            // The selection is set before onClick runs, so the callback sees the new page already
            // selected.
            selectionState.setSelectedPage(pos)
            onClick(pos)
          }
        },
        itemSize = measured,
        background = color
      )
    }
  }

  KeepSelectedItemCentered(
    itemWidth = measured,
    listState = listState,
    screenDp = screenWidth,
    selectedIndex = selectedItemIndex
  )

  ObserveListState(listState = listState, onSettled = onSettled)
}

@Composable
private fun KeepSelectedItemCentered(
  itemWidth: Dp,
  listState: LazyListState,
  screenDp: Dp,
  selectedIndex: Int
) {
  val density = LocalDensity.current
  // scrollToItem takes its offset in pixels, so the widths and margin are converted first.
  val widthPx = with(density) { screenDp.roundToPx() }
  val marginPx = with(density) { 18.dp.roundToPx() }
  val itemW = with(density) { itemWidth.roundToPx() }
  // Offset that places the selected item in the middle of the screen
  val scrollOffset = remember { -(widthPx / 2 - (itemW + marginPx) / 2) }
  // Restarts on every change of selectedIndex and cancels any scroll still running from the
  // previous index.
  LaunchedEffect(selectedIndex) {
    // Captured before the scroll so the log shows whether a user scroll was in progress when
    // scrollToItem threw.
    val wasScrolling = listState.isScrollInProgress
    try {
      listState.scrollToItem(selectedIndex, scrollOffset)
    } catch (error: IllegalStateException) {
      Logger.error(
        error,
        "KeepSelectedItemCentered> wasScrollInProgress: $wasScrolling, " +
          "selectedImageIndex: $selectedIndex, scrollOffset = $scrollOffset"
      )
    }
  }
}

// Calls onSettled whenever the first visible item moves past the last recorded one
@Composable
private fun ObserveListState(
  listState: LazyListState,
  onSettled: (() -> Unit)?
) {
  // Holds the first visible index at the last onSettled call. With lastIndex 3, scrolling back to
  // 1 and then to 2 fires nothing, and reaching 4 fires once and stores 4.
  val lastIndex = remember { mutableIntStateOf(0) }
  LaunchedEffect(listState) {
    snapshotFlow { listState.firstVisibleItemIndex }
      .distinctUntilChanged()
      .map { index -> index > lastIndex.intValue }
      .filter { it }
      .collect {
        onSettled?.invoke()
        // Reads the list's current first visible index, because the map step replaced the emitted
        // index with a Boolean.
        lastIndex.intValue = listState.firstVisibleItemIndex
      }
  }
}
