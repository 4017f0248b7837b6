/*
 * An icon kind that wraps an ImageVector, with an optional content description.
 */
package app.ui.components

import androidx.compose.ui.graphics.vector.ImageVector

data class VectorIcon(
    val imageVector: ImageVector,
    val contentDescription: String? = null
) : IconData()
