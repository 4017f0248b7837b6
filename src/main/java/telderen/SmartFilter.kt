/*
 * Holds one smart filter's display title, target url and optional ids.
 */
package telderen

data class SmartFilter(
    val subtitle: String? = null,
    val title: String,
    val url: String,
    val m2Id: String? = null,
    val m2HookId: String? = null,
)
