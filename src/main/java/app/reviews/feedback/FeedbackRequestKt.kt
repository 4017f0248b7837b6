/*
 * Maps a FeedbackType to a FeedbackRequest built from its text.
 */
package app.reviews.feedback

import com.evsazo.shop.reviews.data.feedback.FeedbackRequest
import feedback.FeedbackType

fun FeedbackType.toFeedbackRequest() = FeedbackRequest(this.text)
