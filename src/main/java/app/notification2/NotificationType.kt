package app.notification2

/** The kind of a product notification: a warning, a medicine notice or a manual. */
enum class NotificationType {
    WARNING,
    MEDICINE,
    MANUAL,
}
