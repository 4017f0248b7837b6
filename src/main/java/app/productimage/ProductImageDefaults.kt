package app.productimage

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

/**
 * The product image's default look and the three placeholder looks of a hidden image.
 */
object ProductImageDefaults {

    /** White box with rounded corners; the image is multiplied with a light grey, as on the web shop. */
    @Composable
    fun spec(): ProductImageStyle = DefaultProductImageStyle(
        backgroundColor = Color.White,
        backgroundShape = RoundedCornerShape(4.dp),
        colorFilter = ColorFilter.tint(Color(0xFFF5F5F5), BlendMode.Multiply),
        padding = PaddingValues(0.dp),
    )

    /** The light grey the default look multiplies the image with: the gallery's background. */
    @Composable
    fun backgroundColor(): Color = Color(0xFFF5F5F5)

    /** The default look on the given background, the image multiplied with that colour. */
    @Composable
    fun colors(backgroundColor: Color): ProductImageStyle = DefaultProductImageStyle(
        backgroundColor = backgroundColor,
        backgroundShape = RoundedCornerShape(4.dp),
        colorFilter = ColorFilter.tint(backgroundColor, BlendMode.Multiply),
        padding = PaddingValues(0.dp),
    )

    @Composable
    fun textStyle(): PlaceHolderStyle = placeHolderStyle()

    /** The default look on the given background, with the given space around the image (the recommendation cards'). */
    @Composable
    fun imageStyle(backgroundColor: Color, contentPadding: PaddingValues = PaddingValues(0.dp)): ProductImageStyle = DefaultProductImageStyle(
        backgroundColor = backgroundColor,
        backgroundShape = RoundedCornerShape(4.dp),
        colorFilter = ColorFilter.tint(backgroundColor, BlendMode.Multiply),
        padding = contentPadding,
    )

    /** The default look on the given background, in [shape], with [contentPadding] around the image. */
    @Composable
    fun style(backgroundColor: Color, shape: Shape, contentPadding: PaddingValues): ProductImageStyle = DefaultProductImageStyle(
        backgroundColor = backgroundColor,
        backgroundShape = shape,
        colorFilter = ColorFilter.tint(backgroundColor, BlendMode.Multiply),
        padding = contentPadding,
    )

    /** Title only, on the given colour: the placeholder over a hidden image. */
    @Composable
    fun overlayStyle(backgroundColor: Color): PlaceHolderStyle = placeHolder(backgroundColor, descriptionVisible = false)

    /** Title and description on the grey placeholder. */
    @Composable
    fun placeHolderStyle(): PlaceHolderStyle = placeHolder(AppTheme.colors.outline, descriptionVisible = true)

    /** Title only, on the surface colour. */
    @Composable
    fun secondaryPlaceHolderStyle(): PlaceHolderStyle = placeHolder(AppTheme.colors.surface, descriptionVisible = false)

    /** Title only, on the background colour. */
    @Composable
    fun tertiaryPlaceHolderStyle(): PlaceHolderStyle = placeHolder(AppTheme.colors.background, descriptionVisible = false)

    @Composable
    private fun placeHolder(background: Color, descriptionVisible: Boolean): PlaceHolderStyle = DefaultPlaceHolderStyle(
        backgroundColor = background,
        backgroundShape = RoundedCornerShape(4.dp),
        textColor = AppTheme.colors.textStandard,
        textStyle = AppTheme.typography.bodyMediumBold,
        descriptionTextColor = AppTheme.colors.textSecondary,
        descriptionTextStyle = AppTheme.typography.bodySmall,
        descriptionVisible = descriptionVisible,
        padding = PaddingValues(4.dp),
    )

    /** A product image's frame: background, a thin border and the colour shown until the picture loads. */
    fun style(backgroundColor: Color, borderColor: Color, placeholderColor: Color): ProductImageFrame =
        ProductImageFrame(backgroundColor, borderColor, placeholderColor, RoundedCornerShape(8.dp))

    /** The frame of a thumbnail: white, with a border and small corners. */
    fun compactStyle(borderColor: Color): ProductImageFrame =
        ProductImageFrame(Color.White, borderColor, borderColor, RoundedCornerShape(4.dp))
}
