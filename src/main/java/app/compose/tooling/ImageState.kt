/*
 * Describes an image with nullable fields; only shape defaults to RECTANGLE, not null.
 */
package app.compose.tooling

data class ImageState(
    val url: String? = null,
    val ratio: Float? = null,
    val background: ColorState? = null,
    val border: ColorState? = null,
    val shape: ShapeType? = ShapeType.RECTANGLE,
    val image: BannerImage? = null,
)
