package editorial

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import app.editorial.EditorialData
import coil.compose.AsyncImage
import resources.IconResources

/**
 * A composable that displays an editorial image with an optional shape.
 *
 * This function uses Coil's [AsyncImage] to load an image from a URL and applies a shape to it if
 * one is provided in the [imageShape] parameter. It shows a placeholder in inspection mode and an
 * error image when loading fails.
 *
 * @param modifier The modifier to be applied to the composable.
 * @param imageUrl The URL of the image to be loaded.
 * @param imageShape The shape to be applied to the image, such as a circle.
 *
 */
@Composable
fun EditorialImage(
    imageUrl: String,
    imageShape: EditorialData.ImageShape?,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier.fillMaxWidth()) {
        // A placeholder is supplied only in inspection mode, so previews show a drawable; at
        // runtime nothing is drawn while the image loads.
        val placeholderPainter =
            if (LocalInspectionMode.current) {
                painterResource(IconResources.VisualPlaceHolderDark)
            } else {
                null
            }
        // aspectRatio(1f) comes after the shape, so the image is always square, and Crop fills
        // that square. The error drawable is shown whenever loading fails, in previews and at
        // runtime alike.
        AsyncImage(
            model = imageUrl,
            contentDescription = "",
            modifier = EditorialShapeModifiers.applyShape(Modifier, imageShape).aspectRatio(1f),
            placeholder = placeholderPainter,
            error = painterResource(IconResources.VisualPlaceHolderDark),
            contentScale = ContentScale.Crop,
        )
    }
}
