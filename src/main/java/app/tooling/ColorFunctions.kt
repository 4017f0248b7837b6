@file:JvmName("ColorFunctions")

package app.tooling

import androidx.compose.ui.graphics.Color

/** [String.parseColorOrNull] for callers that pass the colour as an argument. */
fun parseColorOrNull(color: String): Color? = color.parseColorOrNull()

/** [String.getAccentColor] for callers that pass the background colour as an argument. */
fun getAccentColor(backgroundColor: String): Color = backgroundColor.getAccentColor()
