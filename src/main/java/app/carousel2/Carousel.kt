/*
 * Draws a horizontal lazy row and overlays fading left and right chevron buttons on its edges,
 * which page the row by roughly one view of items. The chevrons are composed only when the
 * carousel is enabled or the screen-reader flow from the CoroutineContextProvider reports true.
 * Each chevron shows only while the list can still scroll in its direction. Both click handlers
 * launch animations on the remembered coroutine scope and take their target from the current
 * visible item range of the shared LazyListState, so the row and the buttons must use the same
 * state object.
 */
package app.carousel2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.components.FloatingButtonStyle
import components.FloatingIconButton
import app.ui.components.ImageVectorIcon
import app.icons2.ChevronLeftIcons
import app.icons2.ChevronRightIcons
import kotlinx.coroutines.launch

@Composable
internal fun Carousel(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    listState: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(),
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    viewModel: CoroutineContextProvider = when (LocalInspectionMode.current) {
        true -> EmittingViewModel()
        false -> hiltViewModel<AccessibilityViewModel>()
    },
    content: LazyListScope.() -> Unit,
) {
    // Starts as false, so a disabled carousel composes no chevrons before the settings flow
    // emits.
    val isScreenReaderEnabled by viewModel.context.collectAsState(initial = false)
    // Click handlers are not composable, so scroll animations are launched from this scope, and
    // they are cancelled when the carousel leaves composition.
    val coroutineScope = rememberCoroutineScope()
    Box(
        modifier = modifier.fillMaxWidth(),
    ) {
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("BolCarousel-lazyRow"),
            state = listState,
            contentPadding = contentPadding,
            horizontalArrangement = horizontalArrangement,
            content = content,
        )
        // A screen reader alone is enough to compose the chevrons, even when enabled is false.
        if (enabled || isScreenReaderEnabled) {
            val canGoLeft = remember {
                // derivedStateOf recomposes the chevron visibility only when the Boolean flips,
                // not on every scroll frame.
                derivedStateOf {
                    listState.canScrollBackward
                }
            }
            val canGoRight = remember {
                derivedStateOf {
                    listState.canScrollForward
                }
            }
            // Resolved here because the semantics block below is not composable and cannot call
            // stringResource.
            val leftChevronContentDescription = stringResource(R.string.carousel_chevron_left)
            val rightChevronContentDescription = stringResource(R.string.carousel_chevron_right)
            AnimatedVisibility(
                visible = canGoLeft.value,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 16.dp),
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                FloatingIconButton(
                    icon = ImageVectorIcon(ChevronLeftIcons.getIcon()),
                    buttonStyle = FloatingButtonStyle.Secondary(
                        onClick = {
                            coroutineScope.launch {
                                listState.scrollToEndPosition()
                            }
                        },
                    ),
                    modifier = Modifier
                        .semantics {
                            contentDescription = leftChevronContentDescription
                        }
                        .testTag("BolCarousel-chevronLeftIcon"),
                )
            }
            AnimatedVisibility(
                visible = canGoRight.value,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 16.dp),
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                FloatingIconButton(
                    icon = ImageVectorIcon(ChevronRightIcons.getIcon()),
                    buttonStyle = FloatingButtonStyle.Secondary(
                        onClick = {
                            coroutineScope.launch {
                                // Brings the last visible item, often partly cut off, to the
                                // front; for example, with items 4..7 visible it scrolls to item
                                // 7.
                                listState.animateScrollToItem(lastVisibleIndex(listState))
                            }
                        },
                    ),
                    modifier = Modifier
                        .semantics {
                            contentDescription = rightChevronContentDescription
                        }
                        .testTag("BolCarousel-chevronRightIcon"),
                )
            }
        }
    }
}

// Scrolls back by the number of items currently visible, stopping at the first item.
private suspend fun LazyListState.scrollToEndPosition() {
    // Example: first visible 7 and last visible 10 give an offset of 3 and a target of 4; first
    // visible 2 with the same span gives -1, which is clamped to 0.
    this.animateScrollToItem(
        index = (
                this.firstVisibleItemIndex - lastIndexOffset(this)
                ).coerceAtLeast(0),
    )
}

/**
 * Requires at least one visible item, since last() throws on an empty list; its callers run only
 * from chevrons that show while the list can scroll.
 */
private fun lastVisibleIndex(listState: LazyListState): Int {
    return listState.layoutInfo.visibleItemsInfo.last().index
}

/**
 * Gives the visible span minus one, so items 4..7 give 3, which is the step used to page backward.
 */
private fun lastIndexOffset(listState: LazyListState): Int {
    return lastVisibleIndex(listState) - listState.firstVisibleItemIndex
}
