/*
 * Describes a logo image by its URL, accessible description and display height.
 */
package ads

import androidx.compose.ui.unit.Dp

public data class Logo(
    public val url: String,
    public val contentDescription: String,
    public val height: Dp
)
