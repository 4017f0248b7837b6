package select

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit

/**
 * Represents a replacement for styling, where styled text is expected to be within brackets, like "[select-logo]".
 */
data class StylingReplacement(
    val placeholder: String,
    val value: String,
    val fontSize: TextUnit? = null,
    val color: Color? = null,
)
