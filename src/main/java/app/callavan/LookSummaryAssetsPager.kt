/*
 * Shows a list of image and video assets as pages the user cannot swipe, and moves between them
 * only through code. The pager's current page is copied into local state that both the progress
 * indicators and the tap zones read. The duration and player of the last composed video page drive
 * the indicator timing and the replay and rewind calls. Pages move through PagerScrollHelper
 * calls, started in a coroutine scope tied to this composable.
 */
package app.callavan

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.*
import androidx.compose.runtime.*
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.look.LookSummaryAssetData
import app.look.LookSummaryAssetData.AssetType
import app.video.VideoControllerConfig
import app.video.VideoPlayer
import app.video.rememberVideoController
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.launch

@OptIn(ExperimentalPagerApi::class)
@Composable
fun LookSummaryAssetsPager(
    assets: List<LookSummaryAssetData>,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val pagerState = rememberPagerState()
    val coroutineScope = rememberCoroutineScope()
    // Mirror of the pager's page, kept in Compose state so the indicators recompose when it
    // changes and the callbacks see the latest page.
    var currentPage by remember { mutableIntStateOf(value = 0) }

    // Despite its name, this holds the duration of the last composed video page, and it is passed
    // on as the active asset's duration.
    var scrollPosition by remember { mutableLongStateOf(value = 0L) }

    // Plain reference to the player of the last composed video page; not kept across recompositions
    var videoPlayerRef: VideoPlayer? = null

    // Keyed on the pager state, so the collector starts once and only restarts if a new state
    // object is created; snapshotFlow emits each change of currentPage.
    LaunchedEffect(key1 = pagerState) {
        snapshotFlow { pagerState.currentPage }.collect { page -> currentPage = page }
    }

    Box(
        modifier = modifier
    ) {
        // User scrolling is off, so the page changes only through the scroll helper calls below.
        HorizontalPager(
            count = assets.size,
            modifier = Modifier.fillMaxSize(),
            state = pagerState,
            userScrollEnabled = false
        )
        { page ->
            val asset = assets[page]
            // Asset types other than IMAGE and VIDEO fall through to an empty page.
            when (asset.type) {
                AssetType.IMAGE -> {
                    LookSummaryImagePage(
                        url = asset.url,
                        onClick = onClick,
                        modifier = Modifier.fillMaxSize()
                    )
                }

                AssetType.VIDEO -> {
                    val videoPlayer = rememberVideoController(
                        url = asset.url,
                        config = VideoControllerConfig.defaultConfig
                    )
                    // Assigned during composition, so this value is replaced each time a video
                    // page composes.
                    scrollPosition = videoPlayer.duration
                    // The replay and seekTo callbacks below act on this player, the last video
                    // page composed, not necessarily the visible one.
                    videoPlayerRef = videoPlayer
                    videoPlayerRef.let { player ->
                        LookSummaryVideoPage(
                            videoController = player,
                            modifier = Modifier
                                .fillMaxSize()
                                .clickable { onClick() }
                        )
                    }
                }

                else -> {}
            }
        }

        // With zero or one asset, no indicators or tap zones are drawn, so nothing ever changes
        // the page.
        if (assets.size > 1) {
            // When the active indicator is prepared, the held player replays. When it finishes,
            // the player rewinds to 0 and the pager moves one page forward from currentPage.
            AssetProgressIndicators(
                assets = assets,
                activeAssetIndex = currentPage,
                activeAssetDuration = scrollPosition,
                onActiveAssetIndicatorPrepared = {
                    videoPlayerRef?.replay()
                },
                onActiveAssetIndicatorFinished = {
                    videoPlayerRef?.seekTo(0)
                    coroutineScope.launch {
                        PagerScrollHelper.scrollToNextPage(
                            pagerState = pagerState,
                            currentPage = currentPage,
                            totalPages = assets.size
                        )
                    }
                },
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(
                        start = 8.dp,
                        top = 7.dp,
                        end = 8.dp
                    )
                    .statusBarsPadding()
            )

            // Both directions rewind the held player before scrolling, so a video starts from 0
            // when it is next shown.
            PagerNavigation(
                onPrevious = {
                    videoPlayerRef?.seekTo(0)
                    coroutineScope.launch {
                        PagerScrollHelper.scrollToPreviousPage(
                            pagerState = pagerState,
                            currentPage = currentPage
                        )
                    }
                },
                onNext = {
                    videoPlayerRef?.seekTo(0)
                    coroutineScope.launch {
                        PagerScrollHelper.scrollToNextPage(
                            pagerState = pagerState,
                            currentPage = currentPage,
                            totalPages = assets.size
                        )
                    }
                },
                modifier = Modifier.align(Alignment.BottomStart)
            )
        }
    }
}

@Composable
fun PagerNavigation(
    onPrevious: () -> Unit,
    onNext: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The row's height comes from PagerScrollHelper.defaultSpacing, and its width is split 1:2.
    // For example, a 360dp row gives a 120dp previous zone and a 240dp next zone.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(PagerScrollHelper.defaultSpacing)
    ) {
        // Empty boxes act as invisible tap targets with nothing drawn.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .weight(weight = 1f)
                .clickable { onPrevious() }
        )
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .weight(weight = 2f)
                .clickable { onNext() }
        )
    }
}
