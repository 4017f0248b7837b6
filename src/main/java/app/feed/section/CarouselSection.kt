/*
 * Pairs a section title with its carousel payload.
 */
package app.feed.section

data class CarouselSection(
  val title: String,
  val carousel: CarouselSectionData
)
