package editorial

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.editorial.EditorialData

/** Utility for applying shapes to the editorial image component */
internal object EditorialShapeModifiers {

    /**
     * Applies the specified image shape to the modifier chain.
     *
     * @param modifier The original modifier
     * @param imageShape The shape to apply
     * @return The modifier with the shape applied, or the original modifier for other shapes
     */
    fun applyShape(modifier: Modifier, imageShape: EditorialData.ImageShape?): Modifier {
        var shapedModifier = modifier

        // A null shape leaves the modifier unchanged, as does any shape other than CIRCLE.
        imageShape?.let { shape ->
            shapedModifier =
                when (shape) {
                    // Padding is applied before clip, so the circle is cut from the area inside
                    // the 16dp horizontal inset rather than from the full width.
                    EditorialData.ImageShape.CIRCLE ->
                        shapedModifier.padding(horizontal = 16.dp).clip(CircleShape)

                    else -> shapedModifier
                }
        }

        return shapedModifier
    }
}
