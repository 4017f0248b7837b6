package app.theme

import androidx.compose.foundation.shape.CornerBasedShape

/**
 * Rounded corner shapes, mapped one to one onto Material's small, medium and large slots.
 */
data class BolShapes(
    val smallRoundedCorners: CornerBasedShape,
    val mediumRoundedCorners: CornerBasedShape,
    val largeRoundedCorners: CornerBasedShape
)
