/*
 * Converts review data into the UI states for the reviews section. toReviewsState builds one value
 * from private helpers: a rating header with a star distribution, an optional explainer button
 * with its sheet state, a header with an optional more-reviews button, a review carousel and a
 * write-review button. toWriteReviewSection covers the no-reviews case with only a header,
 * description and button. Callbacks passed in are never called here; they are stored in the
 * produced states and reach the caller only on user clicks.
 */
package reviewsection

import app.link.LinkTextState
import app.reviews3.Review
import app.reviews3.Summary as ReviewSummary
import app.reviews3.ReviewsExplainer
import app.reviews3.ReviewsState
import app.review.model.WriteReviewLink
import app.reviews4.ReviewCarouselItemState
import app.reviews4.ReviewCarouselState
import text.FormattedText
import feedback.FeedbackState
import reviews.AverageRatingHeader
import reviews.RatingBar
import resources.StringRes

/**
 * When summary is null the header gets no bars; otherwise each bar is scaled by
 * averageRating.count.
 */
private fun ReviewsState.Reviews.toSummary(): AverageRatingHeader = AverageRatingHeader(
    rating = averageRating.rating.toDouble(),
    label = averageRating.label,
    ratingFormatted = averageRating.formattedRating,
    bars = summary?.toRatingDistribution(averageRating.count) ?: emptyList(),
)

/**
 * Returns null when there is no summary or the summary has no explainer, so no explainer button is
 * built. The explainer header serves as both the button text and the sheet title.
 */
private fun ReviewsState.Reviews.toExplainerButton(
    onReviewExplainerClick: () -> Unit,
    onOpenUrlClick: (String) -> Unit,
): ReviewSectionState.ExplainerState? =
    summary?.reviewsExplainer?.let { explainer ->
        ReviewSectionState.ExplainerState(
            text = explainer.header,
            onClick = onReviewExplainerClick,
            bottomSheetState = explainer.toExplainerState(onOpenUrlClick)
        )
    }

/**
 * UrlClickAction is a data class, so two states built from the same callback and url compare
 * equal.
 */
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
 * callToAction is null whenever showMoreReviewsLabel is null, so the header then has only a title.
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
 * Bars run from five stars down to one. Each ratio is that star count divided by reviewCount, not
 * by the sum of the five counts; for example, 4 five-star ratings out of 10 give 0.4. A
 * reviewCount of 0 gives 0 for every bar instead of dividing by zero.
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
        count = rating,
        ratio = percentage,
        labelRes = label
    )
}

fun ReviewsState.Reviews.toReviewsState(
    onMoreReviewsClick: () -> Unit,
    onReviewClick: (Review) -> Unit,
    onReviewExplainerClick: () -> Unit,
    onWriteReviewClick: () -> Unit,
    onOpenUrlClick: (String) -> Unit,
): ReviewSectionState = ReviewSectionState(
    averageRatingHeader = toSummary(),
    explainer = toExplainerButton(onReviewExplainerClick, onOpenUrlClick),
    header = toMoreReviews(onMoreReviewsClick),
    reviewCarouselState = toReviewList(onReviewClick),
    writeReviewButton = toReviewSectionLink(onWriteReviewClick)
)

/**
 * The header never carries a call to action here, and the button is null when writeReviewLink is
 * null.
 */
fun ReviewsState.NoReviews.toWriteReviewSection(
    onWriteReviewClick: () -> Unit,
): NoReviewsSectionState = NoReviewsSectionState(
    description = description,
    header = HeaderState(callToAction = null, title = title),
    writeReviewButton = writeReviewLink?.toLinkAction(onWriteReviewClick),
)

private fun ReviewsState.Reviews.toReviewList(
    onReviewClick: (Review) -> Unit,
): ReviewCarouselState = ReviewCarouselState(
    reviews = reviews.map { it.toReviewListItem(onReviewClick) },
    title = FormattedText.Res(StringRes.reviews_carousel_context),
)

private fun Review.toReviewListItem(onClick: (Review) -> Unit): ReviewCarouselItemState = ReviewCarouselItemState(
    review = toReviewItem(),
    onClick = ReviewClickAction(onClick = onClick, review = this)
)

/**
 * Fields the source review lacks get fixed defaults: zero feedback counts, no feedback given, and
 * no pros, cons, disclaimer, verified label or inherited product.
 */
private fun Review.toReviewItem(): app.review.model.Review = app.review.model.Review(
    id = id,
    nickname = nickname,
    rating = rating.toInt(),
    title = title,
    text = description,
    submissionDate = date,
    ageRange = ageRange,
    location = location,
    translationDisclaimer = null,
    verifiedBuyLabel = null,
    inheritedProduct = null,
    positiveFeedbackCount = 0,
    negativeFeedbackCount = 0,
    feedbackState = FeedbackState.NO_FEEDBACK_GIVEN,
    pros = emptyList(),
    cons = emptyList(),
)

/**
 * The button text is taken from the link's url field.
 */
private fun WriteReviewLink.toLinkAction(onClick: () -> Unit): ButtonState =
    ButtonState(text = url, onClick = onClick)
