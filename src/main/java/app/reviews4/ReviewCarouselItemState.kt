/*
 * Pairs the review one carousel card shows with the action its click runs.
 */
package app.reviews4

import app.review.model.Review

public data class ReviewCarouselItemState(
  val review: Review,
  val onClick: () -> Unit,
)
