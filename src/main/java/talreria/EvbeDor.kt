/*
 * Holds an optional title and an optional subtitle, and either one may be null.
 */
package talreria

data class EvbeDor(
    val title: String?,
    val subtitle: String?
)
