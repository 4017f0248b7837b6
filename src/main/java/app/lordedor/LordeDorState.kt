/*
 * Holds the display strings, target url and two optional ids.
 */
package app.lordedor

data class LordeDorState(
    val title: String,
    val subtitle: String,
    val url: String,
    val label: String,
    val m2Id: String?,
    val m2HookId: String?,
)
