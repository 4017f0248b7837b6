/*
 * Shows a titled horizontal list of video cards, pairing each video state with the controller at
 * the same index. The public entry zips the two lists, then uses BasicFilter.isPagerEnabled() to
 * choose between a paged layout with dot indicators and a plain lazy row. Both layouts render each
 * pair with ZendaVan and take the same content padding.
 */
package zendavan

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.theme.Palette as Colors
import app.tooling.themedColor
import ui.state.VideoState.CarouselVideoState
import app.video.VideoPlayer

/**
 * A generic video carousel that displays a list of videos with their associated controllers.
 * Uses HorizontalPager when enabled, otherwise LazyRow.
 */
@Composable
fun ZendaVanCarousel(
    state: CarouselVideoState,
    videoControllers: List<VideoPlayer>,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(horizontal = 12.dp),
) {
    // Keyed on both list instances, so a new list from either side rebuilds the pairs. zip stops
    // at the shorter list, so 5 videos with 3 controllers give 3 cards.
    val videos by remember(state.videos, videoControllers) {
        derivedStateOf { state.videos.zip(videoControllers) }
    }

    Column(
        modifier = modifier.padding(top = 20.dp, bottom = 32.dp),
        verticalArrangement = Arrangement.Top
    ) {
        // The title is cut to a single line, ending in an ellipsis when it is too long.
        Text(
            text = state.title,
            modifier = Modifier.padding(horizontal = 12.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.body
        )

        // Checked whenever this column recomposes, so the layout follows the filter's current
        // answer.
        if (BasicFilter.isPagerEnabled()) {
            ZendaVanPager(videos, contentPadding)
        } else {
            // Resolves to the private overload below through its list-of-pairs argument, so this
            // is not a recursive call.
            ZendaVanCarousel(videos, contentPadding)
        }
    }
}

@Composable
private fun ZendaVanCarousel(
    videos: List<Pair<ZendaVanState, VideoPlayer>>,
    contentPadding: PaddingValues = PaddingValues(horizontal = 12.dp)
) {
    LazyRow(
        contentPadding = contentPadding,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Destructures each pair, so every card gets the controller at its own index.
        items(videos) { (video, videoController) ->
            ZendaVan(
                state = video,
                videoController = videoController
            )
        }
    }
}


@Composable
private fun ZendaVanPager(
    videos: List<Pair<ZendaVanState, VideoPlayer>>,
    contentPadding: PaddingValues = PaddingValues(horizontal = 12.dp)
) {
    // The page count is read through a lambda, so it follows videos.size when the list changes.
    val pagerState = rememberPagerState(pageCount = { videos.size })

    Column {
        HorizontalPager(
            state = pagerState,
            contentPadding = contentPadding,
            pageSpacing = 8.dp
        ) { page ->
            val (video, videoController) = videos[page]
            // Pages are 8.dp apart, and each page composes the same ZendaVan card as the row
            // layout.
            ZendaVan(
                state = video,
                videoController = videoController
            )
        }

        // Pager indicators
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp),
            horizontalArrangement = Arrangement.Center
        ) {
            // Draws one dot per video. With 3 videos and currentPage 1, only the middle dot takes
            // the selected color.
            repeat(videos.size) { index ->
                val color = if (pagerState.currentPage == index)
                    // themedColor is given a light and a dark variant for both the selected and
                    // the unselected shade.
                    themedColor(Colors.selected, Colors.selectedDark) else
                    themedColor(Colors.unselected, Colors.unselectedDark)
                // Padding is applied before clip and size, so each dot is an 8.dp circle with 4.dp
                // outside it on both sides, which leaves 8.dp between neighbouring dots.
                Spacer(
                    modifier = Modifier
                        .padding(horizontal = 4.dp)
                        .clip(CircleShape)
                        .background(
                            color = color
                        )
                        .size(8.dp)
                )
            }
        }
    }
}
