/*
 * Holds an Int icon with separate default and active colors for the background and the icon.
 */
package app.product.list

import androidx.compose.ui.graphics.Color

data class SwipeAction(
    val icon: Int,
    val defaultBackgroundColor: Color,
    val activeBackgroundColor: Color,
    val defaultIconColor: Color,
    val activeIconColor: Color,
)
