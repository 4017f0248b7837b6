package app.consent

/**
 * The user's answer for one consent key; UNKNOWN until the user has answered.
 */
enum class ConsentStatus {
    UNKNOWN,
    ACCEPTED,
    DECLINED,
}
