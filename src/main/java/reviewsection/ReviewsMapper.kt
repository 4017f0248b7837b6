package reviewsection

import app.link.LinkTextState
import app.reviews3.Review
import app.reviews3.ReviewSummary
import app.reviews3.ReviewsExplainer
import app.reviews3.ReviewsState
import app.reviews3.WriteReviewLink
import app.reviews4.ReviewCarouselItemState
import app.reviews4.ReviewCarouselState
import text.FormattedText
import feedback.FeedbackState
import reviews.AverageRatingHeader
import reviews.RatingBar
import resources.StringRes

/**
 * With no summary the header gets an empty distribution and no rating bars.
 */
private fun ReviewsState.Reviews.toSummary(): AverageRatingHeader = AverageRatingHeader(
    rating = averageRating.rating,
    label = averageRating.label,
    ratingDescription = averageRating.ratingFormatted,
    ratingDistribution = summary?.toRatingDistribution(averageRating.reviewCount) ?: emptyList(),
)

/**
 * Returns null when the summary or its explainer is missing, leaving the section without an
 * explainer.
 */
private fun ReviewsState.Reviews.toExplainerButton(
    onReviewExplainerClick: () -> Unit,
    onOpenUrlClick: (String) -> Unit,
): ReviewSectionState.ExplainerState? =
    summary?.reviewsExplainer?.let { explainer ->
        ReviewSectionState.ExplainerState(
            explainerText = explainer.header,
            onExplainerClick = onReviewExplainerClick,
            bottomSheet = explainer.toExplainerState(onOpenUrlClick)
        )
    }

private fun ReviewsExplainer.toExplainerState(
    onOpenUrlClick: (String) -> Unit,
): ReviewsExplainerBottomSheetState =
    ReviewsExplainerBottomSheetState(
        title = header,
        text = description,
        link = LinkTextState(
            text = urlLabel,
            url = url,
            onClick = UrlClickAction(onOpenUrlClick, url)
        )
    )

/**
 * With no more-reviews label, the header gets no call to action.
 */
private fun ReviewsState.Reviews.toMoreReviews(onMoreReviewsClick: () -> Unit): HeaderState = HeaderState(
    callToAction = showMoreReviewsLabel?.let {
        ButtonState(
            text = it,
            onClick = onMoreReviewsClick
        )
    },
    title = title,
)

private fun ReviewsState.Reviews.toReviewSectionLink(
    onClick: () -> Unit,
): ButtonState? = writeReviewLink?.toLinkAction(onClick)

/**
 * Bars run from five stars down to one. Each percent is a fraction from 0 to 1, not 0 to 100: 30
 * five-star ratings out of 120 reviews give 0.25. A review count of zero gives 0 for every bar
 * instead of dividing by zero.
 */
fun ReviewSummary.toRatingDistribution(reviewCount: Int): List<RatingBar> = listOf(
    fiveStarRating to StringRes.reviews_five_stars,
    fourStarRating to StringRes.reviews_four_stars,
    threeStarRating to StringRes.reviews_three_stars,
    twoStarRating to StringRes.reviews_two_stars,
    oneStarRating to StringRes.reviews_one_star,
).map { (rating, label) ->
    val percentage = if (reviewCount > 0) rating / reviewCount.toFloat() else 0F
    RatingBar(
        rating = rating,
        percent = percentage,
        labelStringRes = label
    )
}

/**
 * The explainer link opens its URL through onOpenUrlClick, and the write-review link calls
 * onWriteReviewClick.
 */
fun ReviewsState.Reviews.toReviewsState(
    onMoreReviewsClick: () -> Unit,
    onReviewClick: (Review) -> Unit,
    onReviewExplainerClick: () -> Unit,
    onWriteReviewClick: () -> Unit,
    onOpenUrlClick: (String) -> Unit,
): ReviewSectionState = ReviewSectionState(
    summary = toSummary(),
    explainerButton = toExplainerButton(onReviewExplainerClick, onOpenUrlClick),
    moreReview = toMoreReviews(onMoreReviewsClick),
    reviewList = toReviewList(onReviewClick),
    link = toReviewSectionLink(onWriteReviewClick)
)

/**
 * This header never has a call to action, and the link is null when there is no write-review link.
 */
fun ReviewsState.NoReviews.toWriteReviewSection(
    onWriteReviewClick: () -> Unit,
): NoReviewsSectionState = NoReviewsSectionState(
    description = description,
    header = HeaderState(callToAction = null, title = title),
    link = writeReviewLink?.toLinkAction(onWriteReviewClick),
)

private fun ReviewsState.Reviews.toReviewList(
    onReviewClick: (Review) -> Unit,
): ReviewCarouselState = ReviewCarouselState(
    reviewList = reviews.map { it.toReviewListItem(onReviewClick) },
    context = FormattedText.Resource(StringRes.reviews_carousel_context),
)

private fun Review.toReviewListItem(onClick: (Review) -> Unit): ReviewCarouselItemState = ReviewCarouselItemState(
    review = toReviewItem(),
    onClick = ReviewClickAction(onClick = onClick, item = this)
)

/**
 * Fields that have no source here get fixed defaults: no colour or flags, zero helpful counts and
 * no feedback given.
 */
private fun Review.toReviewItem(): app.review.model.Review = app.review.model.Review(
    id = id,
    name = nickname,
    rating = rating.toInt(),
    title = title,
    description = description,
    timeStamp = date,
    age = ageRange,
    country = location,
    backgroundColour = null,
    neighbourCodeOrNull = null,
    featureFlags = null,
    helpfulCount = 0,
    notHelpfulCount = 0,
    feedbackState = FeedbackState.NO_FEEDBACK_GIVEN,
    like = emptyList(),
    careGiver = emptyList(),
)

private fun WriteReviewLink.toLinkAction(onClick: () -> Unit): ButtonState =
    ButtonState(text = text, onClick = onClick)
