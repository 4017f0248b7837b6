/*
 * Groups the four colours InfoPanel paints its background, title, body text and icon with.
 */
package app.infopanel

import androidx.compose.ui.graphics.Color

data class InfoPanelColors(
    val backgroundColor: Color,
    val titleTextColor: Color,
    val descriptionTextColor: Color,
    val iconTintColor: Color,
)
