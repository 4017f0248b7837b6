package emergency

/** How urgent an emergency message is. */
enum class EmergencyLevel {
    MEDIUM, HIGH
}
