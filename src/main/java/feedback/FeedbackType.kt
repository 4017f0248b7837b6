package feedback

/**
 * A reader's verdict on a review; text is what the feedback request sends.
 */
enum class FeedbackType(val text: String) {
    POSITIVE("POSITIVE"),
    NEGATIVE("NEGATIVE"),
    INAPPROPRIATE("INAPPROPRIATE")
}
