package feedback

/**
 * What this reader has told about a review so far; UNKNOWN when the server only says that feedback
 * was given.
 */
enum class FeedbackState {
    NO_FEEDBACK_GIVEN,
    POSITIVE_FEEDBACK_GIVEN,
    NEGATIVE_FEEDBACK_GIVEN,
    UNKNOWN_FEEDBACK_GIVEN
}
