package app.consent

/**
 * The user's answer for one kind of consent; UNKNOWN until asked.
 */
enum class ConsentStatus {
    UNKNOWN,
    ACCEPTED,
    DECLINED,
}
