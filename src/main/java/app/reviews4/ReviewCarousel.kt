/*
 * Renders a titled, horizontally scrolling carousel of reviews from a ReviewCarouselState. The
 * title is formatted with the current Android context and drawn above the carousel. Both the title
 * and the carousel take the same horizontal and vertical padding from ReviewCarouselItemDimens, so
 * the heading lines up with the first card. The carousel's list state comes from
 * rememberSavedLazyListState together with the injected store, and each review is drawn by
 * ReviewCarouselItem in list order.
 */
package app.reviews4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.carousel2.BolCarousel
import app.theme.AppTheme
import solvovel.rememberSavedLazyListState

@Composable
fun ReviewCarousel(
    state: ReviewCarouselState,
    modifier: Modifier = Modifier,
    // Previews get a store without a ViewModel behind it
    viewModel: ReviewCarouselItemModel = if (LocalInspectionMode.current) NoOpScrollingStateStore() else viewModel<ScrollingStateViewModel>()
) {
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = modifier
    ) {
        // FormattedText needs a Context to resolve, so the title is turned into a plain string
        // here using LocalContext.
        Text(
            text = state.title.format(LocalContext.current).toString(),
            style =
                AppTheme.typography.captionLarge.merge(AppTheme.typography.titleLarge),
            modifier =
                Modifier.padding(
                    horizontal = Dp(ReviewCarouselItemDimens.INSTANCE.cardPadding),
                    vertical = Dp(ReviewCarouselItemDimens.INSTANCE.itemSpacing)
                )
        )

        // Snapping is off, so the carousel scrolls freely; its list state is taken from
        // rememberSavedLazyListState using the store's titleText and the store itself.
        BolCarousel(
            snapEnabled = false,
            state = rememberSavedLazyListState(
                viewModel.titleText,
                viewModel
            ),
            contentPadding =
                PaddingValues(
                    horizontal = Dp(ReviewCarouselItemDimens.INSTANCE.cardPadding),
                    vertical = Dp(ReviewCarouselItemDimens.INSTANCE.itemSpacing)
                ),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // One ReviewCarouselItem per review; an empty list leaves just the title shown.
            items(state.reviews) { review ->
                ReviewCarouselItem(review)
            }
        }
    }
}
