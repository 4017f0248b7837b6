/*
 * Immutable card fields stored as strings; only subtitle may be null.
 */
package theme

data class ThemeCard(
    val title: String,
    val subtitle: String?,
    val imageUrl: String,
    val absoluteUrl: String,
    val cardBackgroundColor: String,
)
