/*
 * Converts the network response for a reviews page into the app's review models. The public entry
 * point is toReviewsPage; the private helpers each map one nested response type and are passed to
 * map or let as function references. Nullable nested objects stay null instead of getting
 * defaults, while null pros and cons lists become empty lists.
 */
package reviews.mapping2

import app.analytics.adobe.toState
import app.review.model.InheritedProduct
import app.review.model.Review
import app.review.model.ReviewSortOption
import app.review.model.Summary
import app.review.model.ReviewsPage
import app.review.model.WriteReviewLink
import com.evsazo.shop.reviews.data.reviewspage.InheritedProductResponse
import com.evsazo.shop.reviews.data.reviewspage.ReviewResponse
import com.evsazo.shop.reviews.data.reviewspage.ReviewSortOptionResponse
import com.evsazo.shop.reviews.data.reviewspage.ReviewsPageResponse
import com.evsazo.shop.reviews.data.reviewspage.ReviewsSummaryResponse
import com.evsazo.shop.reviews.data.reviewspage.WriteReviewLinkResponse
import feedback.FeedbackState

/**
 * Positional arguments: the order must follow the InheritedProduct constructor (id, title, image
 * URL).
 */
private fun toInheritedProduct(response: InheritedProductResponse): InheritedProduct {
  return InheritedProduct(response.id, response.title, response.imageUrl)
}

private fun toWriteReviewLink(response: WriteReviewLinkResponse): WriteReviewLink {
  return WriteReviewLink(response.url)
}

/**
 * Most fields copy straight across; only the translation disclaimer, the product, the feedback
 * state and the pros and cons lists are derived.
 */
private fun toReview(response: ReviewResponse): Review {
  return Review(
    id = response.id,
    nickname = response.nickname,
    rating = response.rating,
    title = response.title,
    text = response.text,
    submissionDate = response.submissionDate,
    ageRange = response.ageRange,
    location = response.location,
    translationDisclaimer = response.translationDisclaimer?.label,
    verifiedBuyLabel = response.verifiedBuyLabel,
    inheritedProduct = response.product?.let(::toInheritedProduct),
    positiveFeedbackCount = response.positiveFeedbackCount,
    negativeFeedbackCount = response.negativeFeedbackCount,
    feedbackState = when {
      // A null flag counts the same as false, so both give NO_FEEDBACK_GIVEN.
      response.authorHasSubmittedFeedback == true -> FeedbackState.UNKNOWN_FEEDBACK_GIVEN
      else -> FeedbackState.NO_FEEDBACK_GIVEN
    },
    cons = response.cons.orEmpty(),
    pros = response.pros.orEmpty(),
  )
}

/**
 * Positional arguments: the order must follow the ReviewSortOption constructor (label, value,
 * selected, tracking).
 */
private fun toReviewSortOption(response: ReviewSortOptionResponse): ReviewSortOption {
  return ReviewSortOption(response.label, response.value, response.selected, response.omnitureTracking)
}

/**
 * An empty reviews or sortOptions list maps to an empty list, and a missing summary, write link or
 * tracking object stays null in the page.
 */
fun ReviewsPageResponse.toReviewsPage(): ReviewsPage {
  return ReviewsPage(
    totalResults = totalResults,
    summary = summary?.toReviewsSummary(),
    reviews = reviews.map(::toReview),
    sortOptions = sortOptions.map(::toReviewSortOption),
    writeReviewLink = writeReviewLink?.let(::toWriteReviewLink),
    omnitureTracking = omnitureTracking?.toState(),
  )
}

/**
 * Arguments are positional, so their order must match the Summary constructor: one to five
 * stars, then average and label.
 */
private fun ReviewsSummaryResponse.toReviewsSummary(): Summary {
  return Summary(
    oneStarRating,
    twoStarRating,
    threeStarRating,
    fourStarRating,
    fiveStarRating,
    averageOverallRating,
    averageRatingLabel,
  )
}
