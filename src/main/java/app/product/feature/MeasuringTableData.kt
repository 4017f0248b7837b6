/*
 * Measuring table content for a size guide; the image and text parts are optional.
 */
package app.product.feature

public data class MeasuringTableData(
    val title: String,
    val table: String,
    val imageTitle: String?,
    val imageUrl: String?,
    val text: String?
)
