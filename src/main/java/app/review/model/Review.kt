/*
 * Describes one review with its rating, texts, feedback counts, and pros and cons, plus a display
 * name built from the nickname and date.
 */
package app.review.model

import feedback.FeedbackState

data class Review(
	val id: String,
	val nickname: String?,
	val rating: Int,
	val title: String,
	val text: String,
	val submissionDate: String?,
	val ageRange: String?,
	val location: String?,
	val translationDisclaimer: String?,
	val verifiedBuyLabel: String?,
	val inheritedProduct: InheritedProduct?,
	val positiveFeedbackCount: Int,
	val negativeFeedbackCount: Int,
	val feedbackState: FeedbackState,
	val cons: List<String>,
	val pros: List<String>,
) {
	/**
	 * Blank parts count as missing. Both present give 'nick • date', one shows alone, and neither
	 * yields empty text.
	 */
	val displayName: String
		get() = when {
			!nickname.isNullOrBlank() && !submissionDate.isNullOrBlank() -> "${nickname} • $submissionDate"
			!nickname.isNullOrBlank() -> nickname
			!submissionDate.isNullOrBlank() -> submissionDate
			else -> ""
		}
}
