/*
 * Models the reviews screen as one of three states: loading, error, or content ready to show.
 * Content is built from a ReviewsPage by toContent. It copies the reviews and the write-review
 * link, rebuilds each sort option, and turns an optional summary into a rating header. That header
 * holds a one-decimal average and five per-star bars. hasContent and contentVisibility then report
 * whether the header area has anything to show.
 */
package com.evsazo.shop.reviews.ui.reviewspage

import resources.StringRes
import app.review.model.Summary
import app.review.model.Review
import app.review.model.ReviewsPage
import app.review.model.WriteReviewLink
import reviews.AverageRatingHeader
import reviews.RatingBar
import app.review.model.ReviewSortOption
import java.text.NumberFormat

sealed class ReviewsPageState {

    data object LoadingState : ReviewsPageState() {
        /**
         * Prints as "Loading" rather than the data object's default name.
         */
        override fun toString() = "Loading"
    }

    data object ErrorState : ReviewsPageState() {
        /**
         * Prints as "Error" rather than the data object's default name.
         */
        override fun toString() = "Error"
    }

    data class Content(
        val loadMoreReviewsStatus: PagingState,
        val averageRatingHeader: AverageRatingHeader?,
        val sortOptions: List<ReviewSortOption>,
        val reviews: List<Review>,
        val writeReviewLink: WriteReviewLink?,
    ) : ReviewsPageState() {
        companion object {

            /**
             * Built on first use with the default locale. It always shows exactly one fraction
             * digit, so 4 becomes "4.0" and 3.47 becomes "3.5".
             */
            private val numberFormat by lazy {
                NumberFormat.getNumberInstance().apply {
                    maximumFractionDigits = 1
                    minimumFractionDigits = 1
                }
            }

            // 1 when there is header content to show, 0 otherwise
            fun Content.contentVisibility() = when (hasContent()) {
                true -> 1
                false -> 0
            }

            /**
             * Only sort options and the rating header count; a page with reviews but neither of
             * these reports no content.
             */
            fun Content.hasContent() = sortOptions.any() || averageRatingHeader != null

            /**
             * Each sort option is rebuilt as a new ReviewSortOption from its label, value,
             * selected flag and tracking field. A null summary yields a null header.
             */
            fun ReviewsPage.toContent(loadMoreReviewsStatus: PagingState) = Content(
                loadMoreReviewsStatus = loadMoreReviewsStatus,
                averageRatingHeader = summary?.toRatingHeader(),
                sortOptions = sortOptions.map {
                    ReviewSortOption(it.label, it.value, it.selected, it.omnitureTracking)
                },
                reviews = reviews,
                writeReviewLink = writeReviewLink,
            )

            /**
             * The total is the sum of the five star counts, so each bar's ratio is its share of
             * all rated reviews. For example, counts 6, 2, 1, 0, 1 give a total of 10 and a
             * five-star ratio of 0.6.
             */
            private fun Summary.toRatingHeader() = AverageRatingHeader(
                rating = averageOverallRating,
                ratingFormatted = numberFormat.format(averageOverallRating),
                label = averageRatingLabel,
                bars = this.toRatingBars(
                    totalReviews = fiveStarRating +
                            fourStarRating +
                            threeStarRating +
                            twoStarRating +
                            oneStarRating,
                ),
            )

            /**
             * Bars are listed from five stars down to one, each with its raw count, ratio and
             * label resource.
             */
            private fun Summary.toRatingBars(totalReviews: Int) = listOf(
                RatingBar(
                    count = fiveStarRating,
                    ratio = fiveStarRating.ratio(totalReviews),
                    labelRes = StringRes.fiveStars,
                ),
                RatingBar(
                    count = fourStarRating,
                    ratio = fourStarRating.ratio(totalReviews),
                    labelRes = StringRes.fourStars,
                ),
                RatingBar(
                    count = threeStarRating,
                    ratio = threeStarRating.ratio(totalReviews),
                    labelRes = StringRes.threeStars,
                ),
                RatingBar(
                    count = twoStarRating,
                    ratio = twoStarRating.ratio(totalReviews),
                    labelRes = StringRes.twoStars,
                ),
                RatingBar(
                    count = oneStarRating,
                    ratio = oneStarRating.ratio(totalReviews),
                    labelRes = StringRes.oneStar,
                ),
            )

            /**
             * With a total of zero every bar gets 0. Dividing 0f by 0 would otherwise give NaN.
             */
            private fun Int.ratio(total: Int) = if (total <= 0) 0f else toFloat() / total
        }
    }
}
