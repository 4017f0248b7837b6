/*
 * Builds the full review area from one ReviewSectionState. From top to bottom it shows a header
 * with an optional average-rating block, an optional explainer, the review carousel and an
 * optional write-review button. The header and carousel are always drawn, and each other part is
 * skipped when its state field is null. Spacing comes mostly from ReviewDimens, with a few fixed
 * dp offsets.
 */
package reviewsection

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.Dp
import app.reviews4.ReviewCarousel
import com.evsazo.shop.reviews.ui.reviewspage.ReviewAverageRatingHeader
import app.ui.components.AppButtonDefaults
import app.ui.components.AppTextButton as Button
import app.ui.components.ButtonStyle2 as ButtonStyle
import reviews.AverageRatingHeader
import app.theme.AppTheme

@Composable
internal fun ReviewSection(state: ReviewSectionState) {
    // This plain Column has no arrangement, so all vertical space comes from each child's padding
    // and from the spacer.
    Column {
        // Header and rating sit in their own inner column, so they stay together as a single child
        // above the explainer.
        HeaderAndRating(state.header, state.averageRatingHeader)

        state.explainer?.let {
            Explainer(
                state = it,
                modifier = Modifier
                    .padding(horizontal = Dp(ReviewDimens.INSTANCE.paddingLarge), vertical = Dp(ReviewDimens.INSTANCE.paddingSmall))
                    .fillMaxWidth(),
            )
        }

        // The carousel is always drawn and has only vertical padding, so it spans the full width
        // without the side inset used by the header and the button.
        ReviewCarousel(
            state.reviewCarouselState,
            modifier = Modifier.padding(vertical = Dp(ReviewDimens.INSTANCE.paddingSmall))
        )

        state.writeReviewButton?.let {
            // This spacer comes before the button's own vertical padding, so the gap above the
            // button is 4dp plus paddingSmall.
            Spacer(Modifier.height(4.dp))
            Button(
                text = it.text,
                onClick = it.onClick,
                style = ButtonStyle.primaryButton(
                    colors = AppButtonDefaults.INSTANCE.primaryButtonColors(AppTheme.colors.buttonTextInverse.value.toLong(), 0L, 0L, 0L, currentComposer, 0, 14)
                ),
                modifier = Modifier.padding(horizontal = Dp(ReviewDimens.INSTANCE.paddingLarge), vertical = Dp(ReviewDimens.INSTANCE.paddingSmall))
            )
        }
    }
}

/**
 * Draws the header with paddingLarge at the sides, 22dp above and paddingSmall plus 4dp below. The
 * average-rating header follows only when it is non-null, and its width is capped at ReviewDimens
 * maxWidth.
 */
@Composable
private fun HeaderAndRating(headerState: HeaderState, averageRatingHeader: AverageRatingHeader?) {
    Column {
        Header(
            state = headerState,
            modifier = Modifier
                .padding(horizontal = Dp(ReviewDimens.INSTANCE.paddingLarge))
                .padding(
                    top = 22.dp,
                    bottom = Dp(ReviewDimens.INSTANCE.paddingSmall) + 4.dp
                )
                .fillMaxWidth()
        )

        averageRatingHeader?.let {
            ReviewAverageRatingHeader(
                it,
                modifier = Modifier
                    .padding(vertical = Dp(ReviewDimens.INSTANCE.paddingSmall))
                    .widthIn(max = Dp(ReviewDimens.INSTANCE.maxWidth))
            )
        }
    }
}
