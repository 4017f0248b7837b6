/*
 * Holds a nullable light color and a nullable dark color.
 */
package app.compose.tooling

import androidx.compose.ui.graphics.Color

data class ColorState(
    val light: Color?,
    val dark: Color?,
)
