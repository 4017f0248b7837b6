package analytics.events

/**
 * The user's answer to the Google consent mode question, as the analytics tracker passes it on.
 */
enum class ConsentState {
    ACCEPTED,
    DECLINED,
    UNKNOWN
}
