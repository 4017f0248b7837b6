package analytics.events

/**
 * An event for Firebase Analytics: its name and its parameters.
 */
abstract class FirebaseEvent {
    abstract val name: EventName
    abstract val values: Map<String, Any>
}
