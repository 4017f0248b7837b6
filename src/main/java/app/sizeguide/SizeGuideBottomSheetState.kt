/*
 * Immutable input for the size guide sheet: a required table plus an optional image and text.
 */
package app.sizeguide

data class SizeGuideBottomSheetState(
  val title: String,
  val table: TableState,
  val image: ImageState?,
  val text: String?,
) {
  data class TableState(
    val title: String,
    val markdown: String,
  )

  data class ImageState(
    val title: String?,
    val url: String,
  )
}
