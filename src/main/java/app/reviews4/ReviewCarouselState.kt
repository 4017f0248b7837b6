/*
 * Holds the reviews and formatted title that ReviewCarousel displays.
 */
package app.reviews4

import text.FormattedText

data class ReviewCarouselState(
    val reviews: List<ReviewCarouselItemState>,
    val title: FormattedText
)
