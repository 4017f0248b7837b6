package select

import r1.r2_2
import z2.v_2

/**
 * Represents a replacement for styling, where styled text is expected to be within brackets, like "[select-logo]".
 */
data class StylingReplacement(
    val placeholder: String,
    val value: String,
    val fontSize: v_2? = null,
    val color: r2_2? = null,
)
