/*
 * Holds the data for one image card: the image URL, the caption, the tap handler and an optional
 * tracking id.
 */
package app.compose.productcard

data class ImageCardState(
    val imageUrl: String,
    val caption: String,
    val onClick: () -> Unit,
    val m2Id: String?,
): ItemState()
