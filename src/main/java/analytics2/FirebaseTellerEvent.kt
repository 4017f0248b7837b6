/*
 * Pairs an event name with its map of parameter values.
 */
package analytics2

internal data class FirebaseTellerEvent(
    val name: String,
    val values: Map<String, Any>
)
