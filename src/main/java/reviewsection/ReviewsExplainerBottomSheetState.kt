/*
 * Holds the title, body text and link shown by the explainer sheet.
 */
package reviewsection

import app.link.LinkTextState

data class ReviewsExplainerBottomSheetState(
    val title: String,
    val text: String,
    val link: LinkTextState,
)
