/*
 * Groups the theme's three corner shapes and gives role names over them. button and image reuse
 * the small shape, card the medium one, and round is a circle whatever was passed in.
 */
package app.theme

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class BolShapes(
    val smallRoundedCorners: CornerBasedShape,
    val mediumRoundedCorners: CornerBasedShape,
    val largeRoundedCorners: CornerBasedShape
) {
    val small: CornerBasedShape get() = smallRoundedCorners
    val medium: CornerBasedShape get() = mediumRoundedCorners
    val large: CornerBasedShape get() = largeRoundedCorners
    val button: CornerBasedShape get() = smallRoundedCorners
    val image: CornerBasedShape get() = smallRoundedCorners
    val card: CornerBasedShape get() = mediumRoundedCorners
    val round: CornerBasedShape get() = CircleShape
    /**
     * Fixed at 4 dp and independent of the stored shapes, so buttonCornerSize keeps this radius
     * even if smallRoundedCorners is built with another size.
     */
    val cornerRadius: Dp get() = 4.dp
    /** The corner of buttons (AppButtonDefaults rounds them with it). */
    val buttonCornerSize: CornerSize get() = CornerSize(cornerRadius)
}
