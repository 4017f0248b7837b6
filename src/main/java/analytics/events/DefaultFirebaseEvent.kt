package analytics.events

/**
 * An event that carries only its name and parameters.
 */
data class DefaultFirebaseEvent(
    override val name: EventName,
    override val values: Map<String, Any> = emptyMap(),
) : FirebaseEvent()
